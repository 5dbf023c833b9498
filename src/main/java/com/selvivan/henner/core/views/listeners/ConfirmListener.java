/*
 * No-argument confirmation callback; NetworkCareAdapter passes one to each favourite card.
 */
package com.selvivan.henner.core.views.listeners;

public interface ConfirmListener{
    void onConfirm();
}
