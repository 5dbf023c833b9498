package com.selvivan.henner.core

import android.app.Activity
import com.selvivan.henner.core.ui.eclaiming.EclaimingCreator
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance

/**
 * Creates an instance of [EclaimingCreator].
 */
val EclaimingCreatorProvider: (Kodein, Activity) -> EclaimingCreator = { kodein: Kodein, activity ->
    EclaimingCreator(
            kodein.instance(),
            kodein.instance(),
            kodein.instance(),
            kodein.instance(),
            kodein.instance(),
            kodein.instance("HAS_REMOTE_TRANSMISSION")
    )
}
