/*
 * Type token that lets Kodein find the AppFragmentNavigator binding for the navigator property.
 */
package com.selvivan.henner.core.activities;

import com.selvivan.henner.core.AppFragmentNavigator;
import com.github.salomonbrys.kodein.TypeReference;

public final class NavigatorTypeRef extends TypeReference<AppFragmentNavigator> {
    public NavigatorTypeRef() {
        super();
    }
}
