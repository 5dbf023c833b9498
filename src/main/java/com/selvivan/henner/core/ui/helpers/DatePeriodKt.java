/*
 * Tests whether a LocalDate lies inside a start–end period.
 */
package com.selvivan.henner.core.ui.helpers;

import org.joda.time.LocalDate;

public final class DatePeriodKt {

    // Both bounds of the period are inclusive.
    public static final boolean isSelectedDateIncludedInPeriod(LocalDate selectedDate, LocalDate startDate, LocalDate endDate) {
        // Example: start 1 March, end 31 March gives true for 31 March, false for 1 April; start
        // after end matches nothing.
        if (selectedDate.isAfter(startDate) || selectedDate.isEqual(startDate)) {
            if (selectedDate.isBefore(endDate) || selectedDate.isEqual(endDate))
                return true;
        }
        return false;
    }
}
