/*
 * Holds one invoice's display values, all already in text form except the beneficiary list;
 * nothing is computed, formatted or checked here, and every getter returns exactly what the
 * constructor received.
 */
package com.selvivan.henner.core.ui.eclaiming.common.model;

import com.selvivan.henner.core.ui.eclaiming.details.common.model.BeneficiaryItem;

import java.util.List;

/**
 * An invoice of an e-claim as the detail and confirmation screens show it.
 */
public final class EclaimingInvoiceViewModel {

    /**
     * The list passed to the constructor is kept as is, not copied, so any later change the caller
     * makes to it shows through getBeneficiaries.
     */
    private final List<BeneficiaryItem> beneficiaries;
    private final String country;
    private final String comment;
    private final String amount;
    private final String id;

    /**
     * @param comment the invoice's comment, "" for none
     * @param amount  the amount written with its currency
     * @param id      identifies the invoice within its e-claim
     */
    public EclaimingInvoiceViewModel(List<BeneficiaryItem> beneficiaries, String country, String comment, String amount, String id) {
        this.beneficiaries = beneficiaries;
        this.country = country;
        this.comment = comment;
        this.amount = amount;
        this.id = id;
    }

    public List<BeneficiaryItem> getBeneficiaries() {
        return beneficiaries;
    }

    public String getCountry() {
        return country;
    }

    public String getComment() {
        return comment;
    }

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }
}
