/*
 * Immutable holder of every value the pending e-claim details screen needs, already formatted as
 * text, plus the flags that decide which rows and buttons appear. A mapper fills it once through
 * the constructor, and the screen only reads it back through the getters. The invoice list is kept
 * as the reference passed in, so the holder is only as fixed as that list.
 */
package com.selvivan.henner.core.ui.eclaiming.details.pending.model;

import com.selvivan.henner.core.ui.eclaiming.common.model.EclaimingInvoiceViewModel;

import java.util.List;

/**
 * A pending e-claim as its details show it: its header, the invoices whose originals must be
 * posted and where, its invoices, and what may be done with it.
 */
public final class PendingEclaimingViewModel {

    private final String title;
    private final String reference;
    private final String date;
    /**
     * Count of invoices that must also be posted on paper; zero means none must.
     */
    private final int exceedingCount;
    private final String exceedingAmount;
    /**
     * Stored as the caller's list, not a copy, so later changes to that list show through the
     * getter.
     */
    private final List<EclaimingInvoiceViewModel> invoices;
    /**
     * Chooses between listing the invoices and showing a single row that offers to list them.
     */
    private final boolean invoiceDisplayed;
    private final String address;
    /**
     * Edit and delete are allowed separately, so one button can show without the other.
     */
    private final boolean editable;
    private final boolean deletable;

    /**
     * @param exceedingCount   how many invoices' originals must be posted
     * @param exceedingAmount  the amount above which they must, with its currency
     * @param invoiceDisplayed whether the invoices are listed (else a row offers to list them)
     * @param address          where to post the originals
     */
    public PendingEclaimingViewModel(String title, String reference, String date, int exceedingCount, String exceedingAmount,
                                     List<EclaimingInvoiceViewModel> invoices, boolean invoiceDisplayed, String address,
                                     boolean editable, boolean deletable) {
        this.title = title;
        this.reference = reference;
        this.date = date;
        this.exceedingCount = exceedingCount;
        this.exceedingAmount = exceedingAmount;
        this.invoices = invoices;
        this.invoiceDisplayed = invoiceDisplayed;
        this.address = address;
        this.editable = editable;
        this.deletable = deletable;
    }

    public String getTitle() {
        return title;
    }

    public String getReference() {
        return reference;
    }

    public String getDate() {
        return date;
    }

    public int getExceedingCount() {
        return exceedingCount;
    }

    public String getExceedingAmount() {
        return exceedingAmount;
    }

    public List<EclaimingInvoiceViewModel> getInvoices() {
        return invoices;
    }

    public boolean isInvoiceDisplayed() {
        return invoiceDisplayed;
    }

    public String getAddress() {
        return address;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isDeletable() {
        return deletable;
    }
}
