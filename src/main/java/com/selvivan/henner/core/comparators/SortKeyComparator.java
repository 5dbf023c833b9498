/*
 * Orders date header items by the natural order of their sort keys, behind a raw Comparator that
 * casts both arguments to DateHeaderItem.
 */
package com.selvivan.henner.core.comparators;

import com.selvivan.henner.core.models.listing.DateHeaderItem;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Object to compare sort keys
 */
public class SortKeyComparator implements Serializable, Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareSortKeys((DateHeaderItem) lhs, (DateHeaderItem) rhs);
    }

    public int compareSortKeys(DateHeaderItem sortKeyA, DateHeaderItem sortKeyB) {
        // Both items need a non-null sort key, because compareTo is called on the first item's key
        // and takes the second item's key.
        return sortKeyA.getSortKey().compareTo(sortKeyB.getSortKey());
    }
}
