/*
 * Display-ready beneficiary of one invoice, built for each beneficiary of each bill: the name
 * already shortened for display and the identifier as given.
 */
package com.selvivan.henner.core.ui.eclaiming.details.common.model;

/**
 * A beneficiary of an invoice as the e-claim screens show it.
 */
public final class BeneficiaryItem {

    private final String name;
    private final String identifier;

    public BeneficiaryItem(String name, String identifier) {
        this.name = name;
        this.identifier = identifier;
    }

    /**
     * @return the short name, e.g. "John D."
     */
    public String getName() {
        return name;
    }

    public String getIdentifier() {
        return identifier;
    }
}
