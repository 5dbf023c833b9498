/*
 * Wraps a Refund as a non-selectable list row. At construction it copies the refund's act label,
 * act family label and beneficiary name, and picks one refund amount by display mode. The mode is
 * compared against RefundCategory indices, so the same refund can show a different amount
 * depending on the mode passed in. Ordering and toString use the family label.
 */
package com.selvivan.henner.core.models.listing;

import com.selvivan.henner.core.fragments.refunds.RefundCategory;
import com.selvivan.henner.core.models.FamilyActResources;
import com.selvivan.henner.core.models.refund.Refund;

import java.util.Objects;

public class RefundItem implements Selectable {
    private final String primaryLabel;
    private final String secondaryLabel;
    private final String reference;
    private final float amount;
    private final Refund refund;

    /**
     * refund is assigned first because computeAmount reads it; the amount is then fixed for the
     * item's life.
     */
    public RefundItem(final Refund refund, final int mode) {
        this.refund = refund;
        this.primaryLabel = refund.getLibelleActe();
        this.secondaryLabel = refund.getLibelleFamilleActes();
        this.reference = refund.getBeneficiaryName();
        this.amount = computeAmount(mode);
    }

    public String getPrimaryLabel() {
        return primaryLabel;
    }

    public String getSecondaryLabel() {
        return secondaryLabel;
    }

    public String getReference() {
        return reference;
    }

    public float getAmount() {
        return amount;
    }

    /**
     * Returns the drawable that FamilyActResources gives for the refund's act family code, not the
     * code itself.
     */
    public int getCategoryCode() {
        return FamilyActResources.getFamilyActDrawable(refund.getCodeFamilleActes());
    }

    public Refund getRefund() {
        return refund;
    }

    /**
     * Tests the mode against each RefundCategory index in turn; a mode matching none of the four
     * falls back to the amount spent.
     */
    private float computeAmount(final int mode) {
        if (mode == RefundCategory.SOCIAL_WELFARE_REFUNDS.getIndex()) {
            return refund.getMontantRembourseParSecuriteSociale();
        } else if (mode == RefundCategory.HENNER_REFUNDS.getIndex()) {
            return refund.getMontantRembourseParMutuelle();
        } else if (mode == RefundCategory.OTHER_REFUNDS.getIndex()) {
            return refund.getMontantRembourseParAutresMutuelles();
        } else if (mode == RefundCategory.TO_BE_PAID.getIndex()) {
            return refund.getResteACharge();
        } else {
            return refund.getMontantDepense();
        }
    }

    @Override
    public String toString() {
        return secondaryLabel;
    }

    /**
     * Orders by family label against another.toString(); a null family label throws.
     */
    @Override
    public int compareTo(final Object another) {
        return this.secondaryLabel.compareTo(another.toString());
    }

    /**
     * All five fields must match, with amounts compared by Float.compare, so NaN equals NaN and
     * 0.0 differs from -0.0.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RefundItem)) {
            return false;
        }
        final RefundItem that = (RefundItem) o;
        return Float.compare(that.amount, amount) == 0 &&
                Objects.equals(refund, that.refund) &&
                Objects.equals(primaryLabel, that.primaryLabel) &&
                Objects.equals(secondaryLabel, that.secondaryLabel) &&
                Objects.equals(reference, that.reference);
    }

    @Override
    public int hashCode() {
        return Objects.hash(refund, primaryLabel, secondaryLabel, reference, amount);
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
