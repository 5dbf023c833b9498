/*
 * Holds one entry read from JSON, with a status code and label, a name, an id, a creation time,
 * and flags for documents, editing and deletion. Identity rests on requestId alone, because equals
 * and hashCode read only that field. compareTo orders entries by creation time.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;

import java.util.Objects;

import org.joda.time.LocalDateTime;

@JsonObject
public class Eclaiming implements Selectable {
    @JsonField
    private boolean hasDocuments;

    @JsonField
    private String statusCode;

    /**
     * Read and written through LocalDateTimeConverter instead of as a plain string.
     */
    @JsonField(typeConverter = LocalDateTimeConverter.class)
    private LocalDateTime creationDate;

    @JsonField
    private boolean editable;

    @JsonField
    private boolean deletable;

    /**
     * Set to 0 when the JSON value is missing or not a number; it is also the sole basis of
     * equality.
     */
    @JsonField
    private int requestId;

    @JsonField
    private String statusLabel;

    @JsonField
    private String requestName;

	public boolean getHasDocuments() {
        return this.hasDocuments;
    }

    public void setHasDocuments(final boolean hasDocuments) {
        this.hasDocuments = hasDocuments;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(final String statusCode) {
        this.statusCode = statusCode;
    }

    public LocalDateTime getCreationDate() {
        return this.creationDate;
    }

    public void setCreationDate(final LocalDateTime creationDate) {
        this.creationDate = creationDate;
    }

    public boolean isEditable() {
        return this.editable;
    }

    public void setEditable(final boolean editable) {
        this.editable = editable;
    }

    public boolean isDeletable() {
        return this.deletable;
    }

    public void setDeletable(final boolean deletable) {
        this.deletable = deletable;
    }

    public int getRequestId() {
        return this.requestId;
    }

    public void setRequestId(final int requestId) {
        this.requestId = requestId;
    }

    public String getStatusLabel() {
        return this.statusLabel;
    }

    public void setStatusLabel(final String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getRequestName() {
        return this.requestName;
    }

    public void setRequestName(final String requestName) {
        this.requestName = requestName;
    }

	/**
	 * Orders Eclaiming entries by creationDate, earliest first; any other object, null included,
	 * makes this one compare as greater by returning 1.
	 */
	@Override
	public int compareTo(final Object another) {
		if (another instanceof Eclaiming) {
            return this.creationDate.compareTo(((Eclaiming) another).getCreationDate());
        }
		return 1;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) { return true; }
		if (!(o instanceof Eclaiming)) { return false; }

		final Eclaiming eclaiming = (Eclaiming) o;

		// Two entries with the same requestId are equal even if every other field differs, for
		// example two entries with id 42 and different status codes.
		if (this.requestId != eclaiming.requestId) { return false; }

		return true;
	}

	/**
	 * Hashes only requestId, matching equals, so equal entries always produce the same hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(this.requestId);
	}

	/**
	 * Every Eclaiming reports false, whatever its state.
	 */
	@Override
	public boolean isSelectable() {
		return false;
	}
}
