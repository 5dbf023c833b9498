/*
 * Callback with one no-argument method, run when an action happens.
 */
package com.selvivan.henner.core.views.listeners;

public interface ActionListener{
    void onAction();
}
