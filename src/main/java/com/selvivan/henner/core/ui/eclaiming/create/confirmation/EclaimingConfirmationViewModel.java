/*
 * Holds what the confirmation of a sent claim shows. The values are stored as given and nothing is
 * derived from them. The reference and the address are read back only under the names of the steps
 * that show them.
 */
package com.selvivan.henner.core.ui.eclaiming.create.confirmation;

import com.selvivan.henner.core.ui.eclaiming.common.model.EclaimingInvoiceViewModel;

import java.util.List;

/**
 * What the confirmation of a sent e-claim shows: the invoices whose originals must be posted, the
 * amount above which they must, the claim's reference, and where to post them.
 */
public final class EclaimingConfirmationViewModel {

    /**
     * Stored apart from the list, so nothing here keeps it equal to invoices.size().
     */
    private final int invoiceCount;
    private final String amountLimit;
    private final String reference;
    /**
     * The list reference is kept without a copy.
     */
    private final List<EclaimingInvoiceViewModel> invoices;
    private final String address;

    /**
     * @param invoiceCount how many invoices' originals must be posted
     * @param amountLimit  the threshold written with its currency
     * @param address      the postal address of the management unit
     */
    public EclaimingConfirmationViewModel(int invoiceCount, String amountLimit, String reference, String demandName,
                                          List<EclaimingInvoiceViewModel> invoices, String address) {
        this.invoiceCount = invoiceCount;
        this.amountLimit = amountLimit;
        this.reference = reference;
        this.invoices = invoices;
        this.address = address;
    }

    public int getInvoiceCount() {
        return invoiceCount;
    }

    public String getAmountLimit() {
        return amountLimit;
    }

    public List<EclaimingInvoiceViewModel> getInvoices() {
        return invoices;
    }

    /**
     * @return the reference, which the first step shows
     */
    public String getFirstStepText() {
        return reference;
    }

    /**
     * @return the address, which the second and third steps show
     */
    public String getSecondAndThirdStepsText() {
        return address;
    }
}
