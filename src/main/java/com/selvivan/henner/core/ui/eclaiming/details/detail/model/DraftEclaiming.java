/*
 * Immutable, display-ready state of a draft e-claim. Its texts are already formatted for the
 * screen, its invoices are view models, and the two flags decide which of the edit and delete
 * actions are offered.
 */
package com.selvivan.henner.core.ui.eclaiming.details.detail.model;

import com.selvivan.henner.core.ui.eclaiming.common.model.EclaimingInvoiceViewModel;

import java.util.List;

/**
 * A draft e-claim as its details show it.
 */
public final class DraftEclaiming {

    private final String name;
    private final String reference;
    private final String date;
    private final String status;
    private final List<EclaimingInvoiceViewModel> invoices;
    private final boolean canEdit;
    private final boolean canDelete;

    public DraftEclaiming(String name, String reference, String date, String status, List<EclaimingInvoiceViewModel> invoices,
                          boolean canEdit, boolean canDelete) {
        this.name = name;
        this.reference = reference;
        this.date = date;
        this.status = status;
        // The list is kept as passed, not copied, so later changes to the caller's list show here
        // too.
        this.invoices = invoices;
        this.canEdit = canEdit;
        this.canDelete = canDelete;
    }

    public String name() {
        return name;
    }

    public String reference() {
        return reference;
    }

    /**
     * @return the creation date as shown
     */
    public String date() {
        return date;
    }

    public String status() {
        return status;
    }

    public List<EclaimingInvoiceViewModel> invoices() {
        return invoices;
    }

    public boolean canEdit() {
        return canEdit;
    }

    public boolean canDelete() {
        return canDelete;
    }
}
