package com.selvivan.henner.core.utils.converters;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

import org.joda.time.LocalDate;

public class LocalDateConverter extends AbstractDateConverter<LocalDate> {

    @Override
    public LocalDate parseValue(String iso) {
        // Text without a time part, such as dd/MM/yyyy, still parses.
        return formatter.get().parseLocalDate(iso);
    }

    /**
     * A date has no time for the shared date-time printer, which would print a replacement
     * character for each time digit (refused by parseValue): it is written as the ISO date, e.g.
     * "2017-12-25".
     */
    @Override
    public void writeValue(LocalDate object, String fieldName, boolean writeFieldNameForObject,
            JsonGenerator jsonGenerator) throws IOException {
        if (object == null) {
            super.writeValue(null, fieldName, writeFieldNameForObject, jsonGenerator);
        } else if (fieldName == null) {
            jsonGenerator.writeString(object.toString());
        } else {
            jsonGenerator.writeStringField(fieldName, object.toString());
        }
    }
}
