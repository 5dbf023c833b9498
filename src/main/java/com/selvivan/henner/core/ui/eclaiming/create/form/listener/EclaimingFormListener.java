/*
 * Declares the three callbacks the form's own rows raise, apart from the per-invoice events.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form.listener;

/**
 * The e-claim form's own events: its name, a new invoice, and the validate button.
 */
public interface EclaimingFormListener {

    void onNameChanged(String name);

    void onAddInvoiceClicked();

    void onValidateClicked();
}
