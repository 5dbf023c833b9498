/*
 * A list row that carries only a title string, which serves as its label, sort key, string form
 * and identity. Two headers with the same title are equal and hash alike, so they collapse into
 * one entry in sets and map keys.
 */
package com.selvivan.henner.core.models.listing;

import java.util.Objects;

/**
 * Section header of a list (a date, a category, a letter): a selectable row that sorts and
 * compares by its title.
 */
public class DateHeaderItem implements Selectable {

    /**
     * equals and hashCode accept a null title, but compareTo and sorting need a non-null one.
     */
    private final String title;

    public DateHeaderItem(final String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** Same as {@link #getTitle()}. */
    public String getLabel() {
        return title;
    }

    /** Key of {@link com.selvivan.henner.core.comparators.SortKeyComparator}: the title. */
    public String getSortKey() {
        return title;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public int compareTo(final Object another) {
        // Like the other Selectable types: by display label against the other's toString.
        return title.compareTo(another.toString());
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public boolean equals(final Object o) {
        // Equality needs another DateHeaderItem with the same title, whereas compareTo works
        // against any object's toString.
        return this == o || (o instanceof DateHeaderItem && Objects.equals(title, ((DateHeaderItem) o).title));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(title);
    }
}
