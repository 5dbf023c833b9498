/*
 * Converts Joda local date and time values to and from JSON strings for LoganSquare. Reading takes
 * the current token as a string and passes it to the subclass's parseValue. Writing prints the
 * value with a per-thread formatter. That formatter prints full ISO date-times and parses either
 * ISO dates with an optional time or dd/MM/yyyy dates. A JSON null reads as null, and a null value
 * writes a JSON null.
 */
package com.selvivan.henner.core.utils.converters;

import android.util.MalformedJsonException;

import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import org.joda.time.base.BaseLocal;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.DateTimeParser;
import org.joda.time.format.ISODateTimeFormat;

abstract class AbstractDateConverter<T extends BaseLocal> implements TypeConverter<T> {

    /**
     * Each thread builds its own formatter on its first get.
     */
    final ThreadLocal<DateTimeFormatter> formatter = new ThreadLocal<DateTimeFormatter>() {

        @Override
        protected DateTimeFormatter initialValue() {
            return createFormatter();
        }

        // Prints ISO dates, parses ISO dates (optional time) or dd/MM/yyyy dates
        protected DateTimeFormatter createFormatter() {
            DateTimeFormatter isoFormatter = ISODateTimeFormat.dateTime();
            // Both parsers are offered, so yyyy-MM-dd text, with or without a time, and dd/MM/yyyy
            // text are accepted.
            DateTimeParser[] parsers = { ISODateTimeFormat.localDateOptionalTimeParser().getParser(),
                    DateTimeFormat.forPattern("dd/MM/yyyy").getParser() };

            // Printing always uses the full ISO date-time printer, while parsing accepts whichever
            // parser matches the text.
            return new DateTimeFormatterBuilder().append(isoFormatter.getPrinter(), parsers).toFormatter();
        }
    };

    @Override
    public T parse(JsonParser jsonParser) throws IOException {
        return readValue(jsonParser);
    }

    @Override
    public void serialize(T object, String fieldName, boolean writeFieldNameForObject, JsonGenerator jsonGenerator)
            throws IOException {
        writeValue(object, fieldName, writeFieldNameForObject, jsonGenerator);
    }

    public void writeValue(T object, String fieldName, boolean writeFieldNameForObject,
            JsonGenerator jsonGenerator) throws IOException {

        // writeFieldNameForObject is not consulted; only a non-null field name decides whether a
        // name is written.
        if (object == null) {
            if (fieldName != null) {
                jsonGenerator.writeFieldName(fieldName);
            }
            jsonGenerator.writeNull();
        }
        else if (fieldName == null) {
            // With no field name, the value is written as a bare string.
            jsonGenerator.writeString(object.toString(formatter.get()));
        }
        else {
            jsonGenerator.writeStringField(fieldName, object.toString(formatter.get()));
        }
    }

    public T readValue(JsonParser jsonParser) throws IOException {
        // A token that has no string value, such as JSON null, returns null.
        String iso = jsonParser.getValueAsString((String) null);

        if (iso == null) {
            return null;
        }
        try {
            return parseValue(iso);
        } catch (IllegalArgumentException e) {
            throw new MalformedJsonException("Unable to parse date: " + iso);
        }
    }

    /**
     * Subclasses choose whether to parse a date or a date-time with the shared formatter.
     */
    abstract T parseValue(String iso);
}
