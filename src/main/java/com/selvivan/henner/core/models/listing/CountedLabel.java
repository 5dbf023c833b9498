/*
 * Immutable label with a count, shown as a non-selectable list entry; unlike CodedLabel, its
 * equality includes the count.
 */
package com.selvivan.henner.core.models.listing;

import java.util.Objects;

public class CountedLabel implements Selectable {

    private final String label;
    private final int count;

    public CountedLabel(final String label, final int count) {
        this.label = label;
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return label;
    }

    /**
     * Compares label with another.toString(), so ordering ignores count and items that order as
     * equal may still be unequal.
     */
    @Override
    public int compareTo(final Object another) {
        return this.label.compareTo(another.toString());
    }

    /**
     * Both count and label must match: the same label with counts 2 and 4 is unequal, consistent
     * with hashCode.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CountedLabel)) {
            return false;
        }
        final CountedLabel that = (CountedLabel) o;
        return count == that.count && Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, count);
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
