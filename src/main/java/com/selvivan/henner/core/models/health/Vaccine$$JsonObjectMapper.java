/*
 * Reads and writes Vaccine objects as JSON with the keys lastShot, name and nextShot. Both shot
 * dates go through one shared date-time converter, and the name is plain text written only when
 * not null. parse moves onto the object, hands each key to parseField and skips whatever value
 * that left unread, so unknown keys are passed over, including ones holding nested objects.
 */
package com.selvivan.henner.core.models.health;

import com.bluelinelabs.logansquare.JsonMapper;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import org.joda.time.LocalDateTime;

public final class Vaccine$$JsonObjectMapper extends JsonMapper<Vaccine> {
  /**
   * One instance serves both date keys on every call.
   */
  protected static final LocalDateTimeConverter COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER = new LocalDateTimeConverter();

  @Override
  public Vaccine parse(JsonParser jsonParser) throws IOException {
    Vaccine instance = new Vaccine();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Returns null, not an empty Vaccine, when the input is JSON null or any other non-object
      // value.
      return null;
    }
    // Each pass starts on a field name, and the next token moves onto its value before parseField
    // runs.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Vaccine instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("lastShot".equals(fieldName)) {
      // A missing key leaves its field null, since the instance starts from the no-argument
      // constructor.
      instance.setLastShot((LocalDateTime) COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.parse(jsonParser));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("nextShot".equals(fieldName)) {
      instance.setNextShot((LocalDateTime) COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(Vaccine object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null dates are still handed to the converter, which decides what is written.
    COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.serialize(object.getLastShot(), "lastShot", true, jsonGenerator);
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.serialize(object.getNextShot(), "nextShot", true, jsonGenerator);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
