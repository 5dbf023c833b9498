/*
 * Holds one invoice row's display data as immutable fields set once in the constructor. The
 * position is stored 1-based, and getIndex derives the 0-based index that the invoice listener's
 * methods take. A nullable amount and comment let a row tell a value not yet typed or asked for
 * from an empty one. The lists are stored by reference, not copied, so later changes to the
 * caller's lists show through the getters.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form.model;

import com.selvivan.henner.core.models.messaging.Attachment;

import java.util.List;

/**
 * An invoice of the e-claim form as its row shows it.
 */
public final class EclaimingFormInvoiceViewModel {

    private final int position;
    /**
     * Boxed so that null can mean no amount typed yet, which a primitive float could only show as
     * 0.
     */
    private final Float amount;
    private final String currency;
    private final String currencyCode;
    private final String countryOfCare;
    private final List<String> beneficiaries;
    private final String comment;
    private final List<Attachment> attachments;

    /**
     * @param position      1-based place of the invoice
     * @param amount        null while no amount is typed
     * @param currency      the currency's label
     * @param currencyCode  the currency's code, e.g. "EUR"
     * @param beneficiaries the beneficiaries' short names
     * @param comment       null while no comment was asked for, "" when one was asked for and is
     *                      empty
     */
    public EclaimingFormInvoiceViewModel(int position, Float amount, String currency, String currencyCode, String countryOfCare,
                                         List<String> beneficiaries, String comment, List<Attachment> attachments) {
        this.position = position;
        this.amount = amount;
        this.currency = currency;
        this.currencyCode = currencyCode;
        this.countryOfCare = countryOfCare;
        this.beneficiaries = beneficiaries;
        this.comment = comment;
        this.attachments = attachments;
    }

    public int getPosition() {
        return position;
    }

    /**
     * @return the 0-based place of the invoice
     */
    public int getIndex() {
        // Example: the third invoice has position 3 and index 2; a position of 0 would give -1.
        return position - 1;
    }

    public Float getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * @return the currency's code, which decides whether the threshold applies
     */
    public String getLabel() {
        // Returns currencyCode, not the currency label held in the currency field; the label comes
        // from getCurrency.
        return currencyCode;
    }

    public String getCountryOfCare() {
        return countryOfCare;
    }

    public List<String> getBeneficiaries() {
        return beneficiaries;
    }

    public String getComment() {
        return comment;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }
}
