package com.selvivan.henner.core.ui.helpers;

import org.joda.time.LocalDate;

/**
 * Writes dates the way the screens show them.
 */
public interface DateFormatter {

    /**
     * @return the date in the app's date pattern (e.g. "25/12/2024"); "" for a null date
     */
    String format(LocalDate date);
}
