package com.selvivan.henner.core.ui.date.validation;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.joda.time.LocalDate;
import org.joda.time.ReadablePartial;

@Metadata(d1 = "\0\u0016\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\u001a\u001a\u0010\0\u001a\u00020\u00012\b\u0010\u0002\u001a\u0004\u0018\u00010\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u0003\u001a\u000e\u0010\u0005\u001a\u00020\u00012\u0006\u0010\u0006\u001a\u00020\u0007\u00a8\u0006\b", d2 = {"areDatesPeriodValid",
    "", "startDate", "Lorg/joda/time/LocalDate;", "endDate", "isDateValid", "dateSelected", "", "core_release"})
public final class DateValidatorsKt {
    public static final boolean isDateValid(String dateSelected) {
        Intrinsics.checkParameterIsNotNull(dateSelected, "dateSelected");
        return !StringsKt.isBlank((CharSequence) dateSelected);
    }

    // Valid when both dates are missing, or when both are set and the start is not after the end.
    public static final boolean areDatesPeriodValid(LocalDate startDate, LocalDate endDate) {
        boolean isValid = false;
        if (startDate != null || endDate != null) {
            if (startDate == null || endDate == null) {
                return isValid;
            }

            ReadablePartial partial = (ReadablePartial) endDate;
            if (!startDate.isEqual(partial) && !startDate.isBefore(partial)) {
                return isValid;
            }
        }
        return true;
    }
}
