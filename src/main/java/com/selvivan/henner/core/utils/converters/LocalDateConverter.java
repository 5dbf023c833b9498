package com.selvivan.henner.core.utils.converters;

import org.joda.time.LocalDate;

public class LocalDateConverter extends AbstractDateConverter<LocalDate> {

    @Override
    public LocalDate parseValue(String iso) {
        // Text without a time part, such as dd/MM/yyyy, still parses.
        return formatter.get().parseLocalDate(iso);
    }
}
