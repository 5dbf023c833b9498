/*
 * Converts ManagementUnitCoordinates to and from JSON. It handles the three extra keys
 * "adresseLigne5", "adresseLigne6" and "adresseLigne7" itself and lets the Coordinates mapper
 * handle the inherited fields on the same instance. Parsing follows a fixed path: parse walks the
 * fields and parseField tries its own keys before delegating. serialize writes its own lines first
 * and then asks the parent mapper for the rest inside the same JSON object.
 */
package com.selvivan.henner.core.models.contract;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.Coordinates;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ManagementUnitCoordinates$$JsonObjectMapper extends JsonMapper<ManagementUnitCoordinates> {
  /**
   * Mapper for the base class Coordinates, used for every key and field this class does not
   * declare.
   */
  private static final JsonMapper<Coordinates> parentObjectMapper = LoganSquare.mapperFor(Coordinates.class);

  @Override
  public ManagementUnitCoordinates parse(JsonParser jsonParser) throws IOException {
    ManagementUnitCoordinates instance = new ManagementUnitCoordinates();
    // A fresh parser has no current token, so it advances to the first.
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
      // This steps over object or array values that no field consumed.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ManagementUnitCoordinates instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adresseLigne5".equals(fieldName)) {
      instance.setAddressLine5(jsonParser.getValueAsString((String) null));
    } else if ("adresseLigne6".equals(fieldName)) {
      instance.setAddressLine6(jsonParser.getValueAsString((String) null));
    } else if ("adresseLigne7".equals(fieldName)) {
      instance.setAddressLine7(jsonParser.getValueAsString((String) null));
    } else {
      // Any other key goes to the parent mapper. The parent fills inherited properties on this
      // same instance and ignores keys it does not know.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ManagementUnitCoordinates object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAddressLine5() != null) {
      jsonGenerator.writeStringField("adresseLigne5", object.getAddressLine5());
    }
    if (object.getAddressLine6() != null) {
      jsonGenerator.writeStringField("adresseLigne6", object.getAddressLine6());
    }
    if (object.getAddressLine7() != null) {
      jsonGenerator.writeStringField("adresseLigne7", object.getAddressLine7());
    }
    // Passing false makes the parent write its fields into the object opened above, without adding
    // its own braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
