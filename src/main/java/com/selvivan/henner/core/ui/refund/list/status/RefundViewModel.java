/*
 * Immutable row value for one refund. The presenter fills it from a Refund and reads it back in
 * onRefundClick, where the two ids pick the refund to open and the flags pick the screen.
 */
package com.selvivan.henner.core.ui.refund.list.status;

import java.util.Objects;

/**
 * A refund of the refund list.
 */
public final class RefundViewModel implements ReimbursementViewModel {

    /**
     * Together with refundActLineId, this forms the pair that every navigation from this row
     * passes on.
     */
    private final int refundCountId;
    private final int refundActLineId;
    private final String actCode;
    private final String actName;
    private final String beneficiary;
    /**
     * Already formatted with its currency; it holds the spent amount or the refunded amount
     * depending on the accepted flag.
     */
    private final String amount;
    /**
     * Empty when the refund has no reference date.
     */
    private final String date;
    private final String muComment;
    /**
     * Set from the presenter's isPending test: when false a click opens the details, when true it
     * opens a document screen.
     */
    private final boolean accepted;
    /**
     * Consulted only when accepted is true, to choose the electronic or the paper document screen.
     */
    private final boolean electronicProof;
    /**
     * Not used by the presenter's click routing.
     */
    private final boolean rejected;

    /**
     * @param actCode         the code of the act family, which picks the icon
     * @param muComment       the management unit's comment, or null
     * @param accepted        whether the refund waits for documents from the member
     * @param electronicProof whether those documents can be sent from the app
     */
    public RefundViewModel(int refundCountId, int refundActLineId, String actCode, String actName, String beneficiary,
                           String amount, String date, String muComment, boolean accepted, boolean electronicProof,
                           boolean rejected) {
        this.refundCountId = refundCountId;
        this.refundActLineId = refundActLineId;
        this.actCode = actCode;
        this.actName = actName;
        this.beneficiary = beneficiary;
        this.amount = amount;
        this.date = date;
        this.muComment = muComment;
        this.accepted = accepted;
        this.electronicProof = electronicProof;
        this.rejected = rejected;
    }

    public int getRefundCountId() {
        return refundCountId;
    }

    public int getRefundActLineId() {
        return refundActLineId;
    }

    public String getActCode() {
        return actCode;
    }

    public String getActName() {
        return actName;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getMuComment() {
        return muComment;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public boolean isElectronicProof() {
        return electronicProof;
    }

    public boolean isRejected() {
        return rejected;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RefundViewModel)) {
            return false;
        }
        RefundViewModel other = (RefundViewModel) o;
        // Compares all eleven fields; Objects.equals makes a null muComment equal only to another
        // null.
        return refundCountId == other.refundCountId && refundActLineId == other.refundActLineId
                && accepted == other.accepted && electronicProof == other.electronicProof && rejected == other.rejected
                && Objects.equals(actCode, other.actCode) && Objects.equals(actName, other.actName)
                && Objects.equals(beneficiary, other.beneficiary) && Objects.equals(amount, other.amount)
                && Objects.equals(date, other.date) && Objects.equals(muComment, other.muComment);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, which keeps the two consistent.
        return Objects.hash(refundCountId, refundActLineId, actCode, actName, beneficiary, amount, date, muComment,
                accepted, electronicProof, rejected);
    }
}
