/*
 * Declares the callbacks an invoice row sends to its owner. Every method but onInformationClick
 * takes the invoice's 0-based index, the value EclaimingFormInvoiceViewModel.getIndex derives from
 * the 1-based position.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form.listener;

/**
 * The events of an invoice of the e-claim form; the index is the invoice's 0-based place.
 */
public interface EclaimingFormInvoiceListener {

    void onCommentChanged(int invoiceIndex, String comment);

    /**
     * @param amount the amount as typed, never blank
     */
    void onAmountChanged(int invoiceIndex, String amount);

    void onCountryOfCareClick(int invoiceIndex);

    void onCurrencyClick(int invoiceIndex);

    void onBeneficiaryClick(int invoiceIndex);

    /**
     * The information button next to the beneficiaries.
     */
    void onInformationClick();

    void onAddCommentClick(int invoiceIndex);
}
