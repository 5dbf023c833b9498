/*
 * Comparable list entry that reports whether it can be selected.
 */
package com.selvivan.henner.core.models.listing;

public interface Selectable extends Comparable<Object> {
    boolean isSelectable();
}
