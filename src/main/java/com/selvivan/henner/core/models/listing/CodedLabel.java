/*
 * Immutable label with a code and a count, shown as a non-selectable list entry.
 */
package com.selvivan.henner.core.models.listing;

import java.util.Objects;

public class CodedLabel implements Selectable {

    private final String label;
    private final String code;
    private final int count;

    public CodedLabel(final String label, final String code, final int count) {
        this.label = label;
        this.code = code;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return label;
    }

    /**
     * Orders by label against the other object's toString, so it can be compared with any
     * Selectable whose toString is its label; label must be non-null.
     */
    @Override
    public int compareTo(final Object another) {
        return label.compareTo(another.toString());
    }

    /**
     * Count is left out, so two labels with the same label and code but counts of 3 and 5 are
     * equal, matching hashCode.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CodedLabel)) {
            return false;
        }
        final CodedLabel that = (CodedLabel) o;
        return Objects.equals(label, that.label) && Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, code);
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
