/*
 * Type token letting Kodein match bindings of Integer values.
 */
package com.selvivan.henner.core.activities;

import com.github.salomonbrys.kodein.TypeReference;

public final class FragmentContainerIdTypeRef extends TypeReference<Integer> {
    public FragmentContainerIdTypeRef() {
        super();
    }
}
