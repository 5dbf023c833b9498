/*
 * Builds DatePickerDialogs for a fragment, opened on the date shown in a TextView or a fallback,
 * and by default writing the picked date back to that TextView. generateDatePicker does the work
 * and can cap the range to birthdates; generateMinMaxDatePicker calls it with the app's date
 * pattern, then sets explicit bounds; the $default variant fills in omitted listener and bounds
 * first. Each builder returns null when the fragment has no activity.
 */
package com.selvivan.henner.core.ui.helpers;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;
import android.widget.TextView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.AppMvpFragment;
import com.selvivan.henner.core.utils.DeviceUtils;

import java.util.GregorianCalendar;

import kotlin.text.StringsKt;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class DatePickersKt {

    /**
     * Age span, in years, subtracted from now to get the earliest allowed birthdate.
     */
    private static final int BIRTHDATE_YEARS_MIN = 120;

    // Applies the default arguments selected by the bits of the mask.
    public static DatePickerDialog generateMinMaxDatePicker$default(AppMvpFragment fragment, TextView textView,
            DatePickerDialog.OnDateSetListener onDateSetListener, LocalDate minDate, LocalDate maxDate, int mask,
            Object marker) {
        // Each set bit replaces one argument: 2 clears the listener, 4 sets min to two years
        // before today, 8 sets max to today; for example mask 12 keeps the listener and fills both
        // bounds.
        if ((mask & 2) != 0) {
            onDateSetListener = null;
        }
        if ((mask & 4) != 0) {
            minDate = new LocalDate(LocalDate.now()).minusYears(2);
        }
        if ((mask & 8) != 0) {
            maxDate = LocalDate.now();
        }
        return generateMinMaxDatePicker(fragment, textView, onDateSetListener, minDate, maxDate);
    }

    public static final DatePickerDialog generateDatePicker(AppMvpFragment<?> fragment, final TextView textView,
            final String dateFormat, LocalDate defaultLocalDate, boolean defaultBirthdateOptions,
            DatePickerDialog.OnDateSetListener onDateSetListener) {
        DatePickerDialog dialog = null;
        FragmentActivity fragActivity;
        // Without an activity no dialog is built and null is returned.
        if ((fragActivity = fragment.getActivity()) != null) {
            LocalDate date = null;
            // Non-blank text is parsed with dateFormat; text not matching the pattern makes
            // LocalDate.parse throw IllegalArgumentException.
            if (textView != null && !StringsKt.isBlank((CharSequence) String.valueOf(textView != null ? textView.getText() : null))) {
                final DateTimeFormatter formatter = DateTimeFormat.forPattern(dateFormat);
                date = LocalDate.parse(String.valueOf(textView != null ? textView.getText() : null), formatter);
            } else {
                // Empty text and no default date open the picker on today.
                if (defaultLocalDate == null) defaultLocalDate = LocalDate.now();
                date = defaultLocalDate;
            }
            Context context;
            context = (Context) fragActivity;
            // Fall back to the Holo light dialog theme when the device requires it
            if (DeviceUtils.isLegacyDevice() == true) {
                context = new ContextThemeWrapper((Context) fragment.getActivity(), android.R.style.Theme_Holo_Light_Dialog);
            }
            // The default listener formats with the same pattern used for parsing, so the
            // TextView's text parses again next time; GregorianCalendar takes the zero-based month
            // the picker reports.
            final DatePickerDialog.OnDateSetListener listener = (onDateSetListener != null ? onDateSetListener : (new DatePickerDialog.OnDateSetListener() {
                public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    final GregorianCalendar calendar = new GregorianCalendar(year, month, day);
                    final String dateToString = new LocalDate(calendar).toString(dateFormat);
                    if (textView != null) {
                        textView.setText(dateToString);
                    }
                }
            }));
            final int year = date.getYear();
            // DatePickerDialog months are zero-based
            final int month = date.getMonthOfYear() - 1;
            final int day = date.getDayOfMonth();
            dialog = new DatePickerDialog(context, listener, year, month, day);
            if (defaultBirthdateOptions) {
                // Add Birthdates options remove the future at max and 120 years before today for minus
                final LocalDateTime localDateTime = LocalDateTime.now();
                final DatePickerDialog d = dialog;
                if (d != null) {
                    DatePicker dp = d.getDatePicker();
                    if (dp != null) {
                        DateTime dtime = localDateTime.toDateTime();
                        // Limits are epoch milliseconds, converted in the default time zone.
                        dp.setMaxDate(dtime.getMillis());
                    }
                }

                // Derived from the same now snapshot as the max, so the range spans exactly 120
                // years.
                final LocalDateTime minLocalDateTime = localDateTime.minusYears(BIRTHDATE_YEARS_MIN);
                final DatePickerDialog d2 = dialog;
                if (d2 != null) {
                    DatePicker dp2 = d2.getDatePicker();
                    if (dp2 != null) {
                        DateTime minDtime = minLocalDateTime.toDateTime();
                        dp2.setMinDate(minDtime.getMillis());
                    }
                }
            }
        }
        return dialog;
    }

    public static final DatePickerDialog generateMinMaxDatePicker(AppMvpFragment<?> fragment,
            TextView textView, DatePickerDialog.OnDateSetListener onDateSetListener,
            LocalDate minDate, LocalDate maxDate) {
        // One pattern serves both parsing the TextView and formatting the picked date.
        String dateFormat = fragment.getString(R.string.date_pattern);
        // Birthdate limits are off and no default date is given, so the picker opens on the
        // TextView's date or today before the bounds below are applied.
        final DatePickerDialog dialog = generateDatePicker(fragment, textView, dateFormat, null, false, onDateSetListener);

        // override Date min max according to input
        if (dialog != null) {
            DatePicker dp = dialog.getDatePicker();
            if (dp != null) {
                // minDate and maxDate must be non-null here; toDateTimeAtCurrentTime puts each
                // bound at the current clock time on its day.
                DateTime minDateDTime = minDate.toDateTimeAtCurrentTime();
                dp.setMinDate(minDateDTime.getMillis());
            }
        }
        if (dialog != null) {
            DatePicker dp2 = dialog.getDatePicker();
            if (dp2 != null) {
                DateTime maxDateDTime = maxDate.toDateTimeAtCurrentTime();
                dp2.setMaxDate(maxDateDTime.getMillis());
            }
        }
        // Null when the fragment had no activity.
        return dialog;
    }
}
