/*
 * Immutable row value for one e-claim; the presenter fills it, and equals and hashCode over every
 * field make two rows built from the same data compare equal.
 */
package com.selvivan.henner.core.ui.refund.list.status;

import java.util.Objects;

/**
 * A pending e-claim of the refund list.
 */
public final class EclaimingViewModel implements ReimbursementViewModel {

    private final int id;
    private final String name;
    private final String status;
    private final String statusText;
    private final String date;
    /**
     * True when the e-claim has no documents; the presenter sets it as the negation of
     * hasDocuments.
     */
    private final boolean missingDocument;
    /**
     * Decides the click: the presenter opens the draft details when set and the pending e-claim
     * screen otherwise.
     */
    private final boolean draft;

    /**
     * @param status     the status code, which picks the icon
     * @param statusText the status as the member reads it
     * @param draft      whether the e-claim is still a draft (not sent)
     */
    public EclaimingViewModel(int id, String name, String status, String statusText, String date,
                              boolean missingDocument, boolean draft) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.statusText = statusText;
        this.date = date;
        this.missingDocument = missingDocument;
        this.draft = draft;
    }

    public int getId() {
        return id;
    }

    /**
     * @return the name the member gave, "" when none
     */
    public String getName() {
        return name;
    }

    /**
     * @return the reference the rows show when the e-claim has no name
     */
    public String getReferenceId() {
        // Built from id on each call, so id 42 gives "42"; it is not a stored field and plays no
        // part in equals.
        return String.valueOf(id);
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getDate() {
        return date;
    }

    public boolean isMissingDocument() {
        return missingDocument;
    }

    public boolean isDraft() {
        return draft;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EclaimingViewModel)) {
            return false;
        }
        EclaimingViewModel other = (EclaimingViewModel) o;
        // Compares every field, with Objects.equals handling null strings; no subclass can break
        // this because the class is final.
        return id == other.id && missingDocument == other.missingDocument && draft == other.draft
                && Objects.equals(name, other.name) && Objects.equals(status, other.status)
                && Objects.equals(statusText, other.statusText) && Objects.equals(date, other.date);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, which keeps the two consistent.
        return Objects.hash(id, name, status, statusText, date, missingDocument, draft);
    }
}
