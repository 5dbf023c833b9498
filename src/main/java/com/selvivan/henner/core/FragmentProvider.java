package com.selvivan.henner.core;

import android.support.v4.app.Fragment;

/**
 * Gives the main pager the fragments of the tabs that core provides.
 */
public interface FragmentProvider {

    /**
     * @return a new fragment for the home tab
     */
    Fragment getDefaultFragment();

    /**
     * @return a new fragment for the refunds tab
     */
    Fragment getHealthFragment();
}
