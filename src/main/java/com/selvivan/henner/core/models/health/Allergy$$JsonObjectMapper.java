/*
 * Reads and writes Allergy objects as JSON objects with the keys "category" and "description". The
 * category goes through the shared enum converter, and the description is plain text. parse walks
 * the object's tokens and hands each key to parseField, so a new field needs a branch in
 * parseField and a write in serialize.
 */
package com.selvivan.henner.core.models.health;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Allergy$$JsonObjectMapper extends JsonMapper<Allergy> {
  /**
   * One converter instance is shared by every parse and serialize call and maps category names to
   * and from enum constants.
   */
  protected static final AllergyCategory.AllergyCategoryConverter COM_SELVIVAN_HENNER_CORE_MODELS_HEALTH_ALLERGYCATEGORY_ENUMCONVERTER = new AllergyCategory.AllergyCategoryConverter();

  @Override
  public Allergy parse(JsonParser jsonParser) throws IOException {
    Allergy instance = new Allergy();
    // A parser that has not read anything yet has no current token, so it is advanced once to
    // reach the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as JSON null or an array, is skipped in full and yields null
    // instead of an empty Allergy.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any object or array value that parseField left unread, such as an
      // unknown key holding an object; for scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Allergy instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("category".equals(fieldName)) {
      instance.setCategory(COM_SELVIVAN_HENNER_CORE_MODELS_HEALTH_ALLERGYCATEGORY_ENUMCONVERTER.parse(jsonParser));
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Allergy object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    COM_SELVIVAN_HENNER_CORE_MODELS_HEALTH_ALLERGYCATEGORY_ENUMCONVERTER.serialize(object.getCategory(), "category", true, jsonGenerator);
    // A null description is left out rather than written as JSON null.
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
