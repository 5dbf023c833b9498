/*
 * Lets hosted fragments toggle the host's action bar and set its toolbar title from a string
 * resource.
 */
package com.selvivan.henner.core;

import android.support.annotation.StringRes;

/**
 * An activity that hosts fragments under its own toolbar.
 */
public interface FragmentHost {

    void showActionBar(boolean isVisible);

    void setToolbarLabelText(@StringRes int stringRes);
}
