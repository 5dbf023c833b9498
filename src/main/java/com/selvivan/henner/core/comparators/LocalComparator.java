/*
 * Compares two Joda local date or time values by their natural order, or in the opposite order
 * when the comparator is built with reversed set.
 */
package com.selvivan.henner.core.comparators;

import java.io.Serializable;
import java.util.Comparator;

import org.joda.time.base.BaseLocal;

public class LocalComparator<T extends BaseLocal> implements Serializable, Comparator {

    private final boolean reversed;

    public LocalComparator(boolean reversed) {
        this.reversed = reversed;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareLocals((T) lhs, (T) rhs);
    }

    public int compareLocals(T lhs, T rhs) {
        if (reversed) {
            // Swapping the arguments flips the sign of the result, so later values sort first.
            return rhs.compareTo(lhs);
        }
        return lhs.compareTo(rhs);
    }
}
