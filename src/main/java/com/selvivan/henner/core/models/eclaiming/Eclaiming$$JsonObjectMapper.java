/*
 * Maps Eclaiming to and from a flat JSON object of eight keys, each tied to one setter in
 * parseField and one write in serialize. The creation date goes through the shared
 * LocalDateTimeConverter. Booleans and the int are coerced by Jackson's getValueAs methods, and
 * unknown keys are skipped. On write, the boolean and int keys are always emitted, while the three
 * string keys are left out when null.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;

import java.io.IOException;

public final class Eclaiming$$JsonObjectMapper extends JsonMapper<Eclaiming> {
  protected static final LocalDateTimeConverter LOCAL_DATE_TIME_CONVERTER = new LocalDateTimeConverter();

  @Override
  public Eclaiming parse(JsonParser jsonParser) throws IOException {
    Eclaiming instance = new Eclaiming();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(Eclaiming instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("aDesDocuments".equals(fieldName)) {
      // getValueAsBoolean yields false for a JSON null or a value it cannot coerce, so such a
      // value and a missing key end up the same.
      instance.setHasDocuments(jsonParser.getValueAsBoolean());
    } else if ("codeStatut".equals(fieldName)) {
      // A JSON null gives null here, and serialize then treats the field as absent and writes no
      // key.
      instance.setStatusCode(jsonParser.getValueAsString((String) null));
    } else if ("dateCreation".equals(fieldName)) {
      instance.setCreationDate(LOCAL_DATE_TIME_CONVERTER.readValue(jsonParser));
    } else if ("estEditable".equals(fieldName)) {
      instance.setEditable(jsonParser.getValueAsBoolean());
    } else if ("estSupprimable".equals(fieldName)) {
      instance.setDeletable(jsonParser.getValueAsBoolean());
    } else if ("identifiantDemande".equals(fieldName)) {
      // A null or non-numeric value falls back to 0 as the request id.
      instance.setRequestId(jsonParser.getValueAsInt());
    } else if ("libelleStatut".equals(fieldName)) {
      instance.setStatusLabel(jsonParser.getValueAsString((String) null));
    } else if ("nomDemande".equals(fieldName)) {
      instance.setRequestName(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(Eclaiming object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Primitive fields have no unset state, so their keys are written every time, with false or 0
    // included.
    jsonGenerator.writeBooleanField("aDesDocuments", object.getHasDocuments());

    if (object.getStatusCode() != null) {
      jsonGenerator.writeStringField("codeStatut", object.getStatusCode());
    }

    // The key name and the value are both passed to the converter, which decides how the date is
    // written.
    LOCAL_DATE_TIME_CONVERTER.writeValue(object.getCreationDate(), "dateCreation", true, jsonGenerator);
    jsonGenerator.writeBooleanField("estEditable", object.isEditable());
    jsonGenerator.writeBooleanField("estSupprimable", object.isDeletable());
    jsonGenerator.writeNumberField("identifiantDemande", object.getRequestId());

    if (object.getStatusLabel() != null) {
      jsonGenerator.writeStringField("libelleStatut", object.getStatusLabel());
    }

    if (object.getRequestName() != null) {
      jsonGenerator.writeStringField("nomDemande", object.getRequestName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
