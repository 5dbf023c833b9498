/*
 * Converts ManagementUnit to and from JSON, mapping "codeLogo", "coordonnees" and "nom" onto
 * logoCode, coordinates and name. parse walks the object's fields and hands each value to
 * parseField. The nested coordinates object is delegated to the ManagementUnitCoordinates mapper
 * in both directions. serialize writes only non-null properties.
 */
package com.selvivan.henner.core.models.contract;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ManagementUnit$$JsonObjectMapper extends JsonMapper<ManagementUnit> {
  /**
   * Fetched once from LoganSquare and reused for every coordinates value read or written.
   */
  private static final JsonMapper<ManagementUnitCoordinates> COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_MANAGEMENTUNITCOORDINATES__JSONOBJECTMAPPER = LoganSquare.mapperFor(ManagementUnitCoordinates.class);

  @Override
  public ManagementUnit parse(JsonParser jsonParser) throws IOException {
    ManagementUnit instance = new ManagementUnit();
    // A fresh parser has no current token, so it moves to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value yields null after skipping it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This steps over object or array values under unknown keys. After a nested coordinates
      // object has been parsed, the current token is its END_OBJECT, and the call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ManagementUnit instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("codeLogo".equals(fieldName)) {
      instance.setLogoCode(jsonParser.getValueAsString((String) null));
    } else if ("coordonnees".equals(fieldName)) {
      // A "coordonnees" value that is not an object makes the nested parse return null, which
      // clears coordinates.
      instance.setCoordinates(COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_MANAGEMENTUNITCOORDINATES__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("nom".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(ManagementUnit object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getLogoCode() != null) {
      jsonGenerator.writeStringField("codeLogo", object.getLogoCode());
    }
    // The nested object is written with true, so it gets its own braces under the "coordonnees"
    // key.
    if (object.getCoordinates() != null) {
      jsonGenerator.writeFieldName("coordonnees");
      COM_SELVIVAN_HENNER_CORE_MODELS_CONTRACT_MANAGEMENTUNITCOORDINATES__JSONOBJECTMAPPER.serialize(object.getCoordinates(), jsonGenerator, true);
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("nom", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
