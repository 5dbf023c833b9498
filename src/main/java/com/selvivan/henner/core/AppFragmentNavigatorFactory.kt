/*
 * Creates an AppFragmentNavigator from the container's Context, FragmentManager and fragment
 * container id, taking the Kodein and Activity pair that a factory with an Activity argument is
 * called with.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.selvivan.henner.core

import android.app.Activity
import android.content.Context
import android.support.v4.app.FragmentManager
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.TypeReference

object AppFragmentNavigatorFactory: (Kodein, Activity) -> AppFragmentNavigator {
    class ContextTypeRef: TypeReference<Context>()
    class FragmentManagerTypeRef: TypeReference<FragmentManager>()
    /**
     * An Int alone is too generic to key a binding, so the lookup below asks for the binding
     * tagged FRAGMENT_CONTAINER_ID.
     */
    class FragmentContainerIdType: TypeReference<Int>()

    override operator fun invoke(kodein: Kodein, activity: Activity): AppFragmentNavigator {
        return AppFragmentNavigator(kodein.kodein.Instance(ContextTypeRef(), null), kodein.kodein.Instance(FragmentManagerTypeRef(), null), kodein.kodein.Instance(FragmentContainerIdType(), "FRAGMENT_CONTAINER_ID"))
    }

}
