/*
 * Callback with one no-argument method, run on a dismissal.
 */
package com.selvivan.henner.core.views.listeners;

public interface DismissListener{
    void onDismiss();
}
