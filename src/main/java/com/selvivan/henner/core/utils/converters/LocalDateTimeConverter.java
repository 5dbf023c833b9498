/*
 * Reads JSON date-time strings as Joda LocalDateTime with the shared formatter, so date-only input
 * is read as midnight.
 */
package com.selvivan.henner.core.utils.converters;

import org.joda.time.LocalDateTime;

public class LocalDateTimeConverter extends AbstractDateConverter<LocalDateTime> {

    @Override
    public LocalDateTime parseValue(String iso) {
        return formatter.get().parseLocalDateTime(iso);
    }
}
