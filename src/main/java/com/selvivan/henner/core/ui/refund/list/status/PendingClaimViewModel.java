/*
 * Month header row: the presenter builds one per month from the month's first day and the
 * formatted sum of insurer refunds.
 */
package com.selvivan.henner.core.ui.refund.list.status;

import org.joda.time.LocalDate;

import java.util.Objects;

/**
 * The header of the refunds of one month: the month and what the insurer refunded in it.
 */
public final class PendingClaimViewModel implements ReimbursementViewModel {

    /**
     * A date rather than text, so the view chooses how to show the month.
     */
    private final LocalDate title;
    private final String subtitle;

    /**
     * @param title    the first day of the month
     * @param subtitle the total refunded by the insurer that month
     */
    public PendingClaimViewModel(LocalDate title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public LocalDate getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when both title and subtitle match, nulls included through Objects.equals;
        // hashCode uses the same two fields.
        return o instanceof PendingClaimViewModel && Objects.equals(title, ((PendingClaimViewModel) o).title)
                && Objects.equals(subtitle, ((PendingClaimViewModel) o).subtitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, subtitle);
    }
}
