/*
 * A plain value object for a bill: its number, an amount with currency and country codes and
 * labels, a comment, the beneficiaries, four flags and one statement object. Every field is marked
 * for LoganSquare, whose mapper fills the fields through the setters and reads them through the
 * getters. equals and hashCode both cover all thirteen fields, so two bills with the same field
 * values compare and hash alike.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.user.Beneficiary;

import java.util.List;
import java.util.Objects;

@JsonObject
public class EclaimingBill {
    @JsonField
    private int number;
    @JsonField
    private float amount;
    @JsonField
    private String currencyCode;
    @JsonField
    private String currencyLabel;
    @JsonField
    private String comment;
    @JsonField
    private String countryCode;
    @JsonField
    private String countryLabel;
    @JsonField
    private List<Beneficiary> beneficiaries;
    @JsonField
    private boolean editable;
    @JsonField
    private boolean deletable;
    @JsonField
    private boolean finalized;
    @JsonField
    private boolean originalInvoiceRequired;
    @JsonField
    private EclaimingStatement statements;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public List<Beneficiary> getBeneficiaries() {
        return beneficiaries;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through this bill and
     * change its equals and hashCode results.
     */
    public void setBeneficiaries(List<Beneficiary> beneficiaries) {
        this.beneficiaries = beneficiaries;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryLabel() {
        return countryLabel;
    }

    public void setCountryLabel(String countryLabel) {
        this.countryLabel = countryLabel;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getCurrencyLabel() {
        return currencyLabel;
    }

    public void setCurrencyLabel(String currencyLabel) {
        this.currencyLabel = currencyLabel;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public boolean isFinalized() {
        return finalized;
    }

    public void setFinalized(boolean finalized) {
        this.finalized = finalized;
    }

    public EclaimingStatement getStatements() {
        return statements;
    }

    public void setStatements(EclaimingStatement statements) {
        this.statements = statements;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EclaimingBill bill = (EclaimingBill) o;
        // Float.compare is used instead of ==, so NaN equals NaN while 0.0f and -0.0f stay
        // unequal, matching Float.hashCode. The beneficiary lists are compared element by element,
        // in order.
        return number == bill.number &&
                Float.compare(bill.amount, amount) == 0 &&
                editable == bill.editable &&
                deletable == bill.deletable &&
                finalized == bill.finalized &&
                originalInvoiceRequired == bill.originalInvoiceRequired &&
                Objects.equals(currencyCode, bill.currencyCode) &&
                Objects.equals(currencyLabel, bill.currencyLabel) &&
                Objects.equals(comment, bill.comment) &&
                Objects.equals(countryCode, bill.countryCode) &&
                Objects.equals(countryLabel, bill.countryLabel) &&
                Objects.equals(beneficiaries, bill.beneficiaries) &&
                Objects.equals(statements, bill.statements);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares, boxing the primitives, so equal
        // bills always produce the same hash.
        return Objects.hash(number, amount, currencyCode, currencyLabel, comment, countryCode, countryLabel, beneficiaries, editable, deletable, finalized, originalInvoiceRequired, statements);
    }

    public boolean isOriginalInvoiceRequired() {
        return originalInvoiceRequired;
    }

    public void setOriginalInvoiceRequired(boolean originalInvoiceRequired) {
        this.originalInvoiceRequired = originalInvoiceRequired;
    }
}
