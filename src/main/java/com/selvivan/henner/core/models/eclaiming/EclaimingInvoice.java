package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.user.Beneficiary;

import java.util.List;

/**
 * One invoice line in a claim. The number and amount are primitives and default to 0 when their
 * keys are absent.
 */
@JsonObject
public class EclaimingInvoice {

    /**
     * Number of the invoice.
     */
    @JsonField(name = "numero")
    private int invoiceNumber;

    /**
     * Total amount of the bill.
     */
    @JsonField(name = "montant")
    private float amount;

    /**
     * Currency of the bill.
     */
    @JsonField(name = "codeDevise")
    private String currencyCode;

    /**
     * Label of the currency of the bill.
     */
    @JsonField(name = "libelleDevise")
    private String currencyLabel;

    /**
     * Beneficiaries of the invoice.
     */
    @JsonField(name = "beneficiaires")
    private List<Beneficiary> beneficiaries;

    /**
     * Code of the country of the invoice.
     */
    @JsonField(name = "codePays")
    private String countryCode;

    /**
     * Invoice comment.
     */
    @JsonField(name = "commentaire")
    private String comment;

    /**
     * @return the invoiceNumber
     */
    public int getInvoiceNumber() {
        return invoiceNumber;
    }

    /**
     * @param invoiceNumber the invoiceNumber to set
     */
    public void setInvoiceNumber(int invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * @return the amount
     */
    public float getAmount() {
        return amount;
    }

    /**
     * @param amount the amount to set
     */
    public void setAmount(float amount) {
        this.amount = amount;
    }

    /**
     * @return the currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @param currencyCode the currencyCode to set
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * @return the currencyLabel
     */
    public String getCurrencyLabel() {
        return currencyLabel;
    }

    /**
     * @param currencyLabel the currencyLabel to set
     */
    public void setCurrencyLabel(String currencyLabel) {
        this.currencyLabel = currencyLabel;
    }

    /**
     * @return the beneficiaries
     */
    public List<Beneficiary> getBeneficiaries() {
        return beneficiaries;
    }

    /**
     * @param beneficiaries the beneficiaries to set
     */
    public void setBeneficiaries(List<Beneficiary> beneficiaries) {
        this.beneficiaries = beneficiaries;
    }

    /**
     * @return the countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * @param countryCode the countryCode to set
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * @return the comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * @param comment the comment to set
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

}
