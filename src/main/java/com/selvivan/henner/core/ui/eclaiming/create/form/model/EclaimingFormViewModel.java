/*
 * Holds the whole e-claim form as immutable values passed in one constructor call: the name, the
 * invoice rows, the threshold both as display text and as a raw amount, and the terms flags.
 * showTerms decides whether the terms appear on the form, and areTermsChecked carries their
 * checkbox state. The invoice list is stored by reference, so the caller's later changes show
 * through getInvoices.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form.model;

import java.util.List;

/**
 * The e-claim form: its name, its invoices, the amount threshold, and the terms.
 */
public final class EclaimingFormViewModel {

    private final String eclaimingName;
    private final List<EclaimingFormInvoiceViewModel> invoices;
    /**
     * Preformatted text for display; the numeric threshold is kept separately in totalAmount.
     */
    private final String invoiceConfiguration;
    /**
     * A primitive float, so "no threshold" is the value 0 rather than null, and readers must
     * compare with 0 to tell the cases apart.
     */
    private final float totalAmount;
    private final boolean areTermsChecked;
    private final boolean showTerms;

    /**
     * @param invoiceConfiguration the threshold written with its currency, above which originals
     *                             must be posted
     * @param totalAmount          the threshold's amount (0 for none)
     * @param showTerms            whether the terms are accepted on the form (when no question
     *                             step follows)
     */
    public EclaimingFormViewModel(String eclaimingName, List<EclaimingFormInvoiceViewModel> invoices, String invoiceConfiguration,
                                  float totalAmount, boolean areTermsChecked, boolean showTerms) {
        this.eclaimingName = eclaimingName;
        this.invoices = invoices;
        this.invoiceConfiguration = invoiceConfiguration;
        this.totalAmount = totalAmount;
        this.areTermsChecked = areTermsChecked;
        this.showTerms = showTerms;
    }

    public String getEclaimingName() {
        return eclaimingName;
    }

    public List<EclaimingFormInvoiceViewModel> getInvoices() {
        return invoices;
    }

    public String getInvoiceConfiguration() {
        return invoiceConfiguration;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public boolean getAreTermsChecked() {
        return areTermsChecked;
    }

    public boolean getShowTerms() {
        return showTerms;
    }
}
