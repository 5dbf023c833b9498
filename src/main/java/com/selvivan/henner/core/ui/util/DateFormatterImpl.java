/*
 * Formats a date with the pattern read from R.string.date_pattern on every call, so it follows the
 * current resources. A null date gives "", which callers can show as it is.
 */
package com.selvivan.henner.core.ui.util;

import android.content.Context;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.helpers.DateFormatter;

import org.joda.time.LocalDate;

/**
 * {@link DateFormatter} that uses the pattern of the app's resources (R.string.date_pattern).
 */
public final class DateFormatterImpl implements DateFormatter {

    private final Context context;

    public DateFormatterImpl(Context context) {
        this.context = context;
    }

    @Override
    public String format(LocalDate date) {
        if (date == null) {
            return "";
        }
        return date.toString(context.getString(R.string.date_pattern));
    }
}
