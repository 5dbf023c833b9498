/*
 * Callback that receives the terms checkbox's checked state after a click.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form.listener;

public interface EclaimingTermsListener {

    void onTermsChecked(boolean areTermsChecked);
}
