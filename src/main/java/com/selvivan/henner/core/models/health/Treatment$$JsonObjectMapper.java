/*
 * Reads and writes Treatment objects as JSON with the keys endDate, frequency, name, pic and
 * startDate. Both dates go through one shared date-time converter. The three text fields are read
 * with getValueAsString and written only when not null. parse steps through the object's keys,
 * hands each to parseField, then skips any value left unread, so unknown keys are ignored.
 */
package com.selvivan.henner.core.models.health;

import com.bluelinelabs.logansquare.JsonMapper;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import org.joda.time.LocalDateTime;

public final class Treatment$$JsonObjectMapper extends JsonMapper<Treatment> {
  /**
   * This instance serves both date keys on every call; how dates are parsed and formatted depends
   * on it.
   */
  protected static final LocalDateTimeConverter COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER = new LocalDateTimeConverter();

  @Override
  public Treatment parse(JsonParser jsonParser) throws IOException {
    Treatment instance = new Treatment();
    // A parser that has not yet read a token is advanced once.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as JSON null, is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Treatment instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("endDate".equals(fieldName)) {
      // The converter's result is cast to LocalDateTime, so it must return that type for this key.
      instance.setEndDate((LocalDateTime) COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.parse(jsonParser));
    } else if ("frequency".equals(fieldName)) {
      // Gives null for JSON null or for an object or array value; a number or boolean comes back
      // as its text.
      instance.setFrequency(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("pic".equals(fieldName)) {
      instance.setPic(jsonParser.getValueAsString(null));
    } else if ("startDate".equals(fieldName)) {
      instance.setStartDate((LocalDateTime) COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(Treatment object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Dates are handed to the converter even when null, so whether a null date is written is up to
    // it.
    COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.serialize(object.getEndDate(), "endDate", true, jsonGenerator);
    if (object.getFrequency() != null) {
      jsonGenerator.writeStringField("frequency", object.getFrequency());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPic() != null) {
      jsonGenerator.writeStringField("pic", object.getPic());
    }
    COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.serialize(object.getStartDate(), "startDate", true, jsonGenerator);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
