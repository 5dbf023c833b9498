/*
 * Converts an AskTemporaryPasswordResponse to and from JSON holding a last name, a first name and
 * a "modesTransmissionPossibles" map keyed by TransmissionMode. The map is handled entirely by an
 * EnumStringMapConverter: it reads the map from the parser in parseField and writes both its key
 * and value in serialize. The two names are plain strings. parse uses the usual loop: read the
 * field name, step to the value, call parseField, then skip any unread nested value.
 */
package com.selvivan.henner.core.network.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.selvivan.henner.core.utils.converters.EnumStringMapConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AskTemporaryPasswordResponse$$JsonObjectMapper extends JsonMapper<AskTemporaryPasswordResponse> {

  /**
   * A single converter instance serves every parse and serialize call of this mapper.
   */
  protected static final EnumStringMapConverter ENUM_STRING_MAP_CONVERTER = new EnumStringMapConverter();

  @Override
  public AskTemporaryPasswordResponse parse(JsonParser jsonParser) throws IOException {
    AskTemporaryPasswordResponse instance = new AskTemporaryPasswordResponse();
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
  public void parseField(AskTemporaryPasswordResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("modesTransmissionPossibles".equals(fieldName)) {
      instance.setTransmissionModes(ENUM_STRING_MAP_CONVERTER.readMap(jsonParser));
    }
    else if ("nom".equals(fieldName)) {
      instance.setLastName(jsonParser.getValueAsString((String) null));
    }
    else if ("prenom".equals(fieldName)) {
      instance.setFirstName(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(AskTemporaryPasswordResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Unlike the name fields, there is no null check here; writeMap handles the field name and the
    // null case. It is called before "nom" and "prenom" are written.
    ENUM_STRING_MAP_CONVERTER.writeMap(object.getTransmissionModes(), "modesTransmissionPossibles", true, jsonGenerator);
    if (object.getLastName() != null) {
      jsonGenerator.writeStringField("nom", object.getLastName());
    }

    if (object.getFirstName() != null) {
      jsonGenerator.writeStringField("prenom", object.getFirstName());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
