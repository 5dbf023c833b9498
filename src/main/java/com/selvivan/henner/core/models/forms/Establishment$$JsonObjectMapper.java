/*
 * Reads and writes an Establishment as a flat JSON object of seven string fields with French keys,
 * such as "nom" for the name and "ville" for the city. parse places the parser on the object, then
 * loops over the field names, moving to each value and passing it to parseField. parseField
 * matches the key and calls the setter that goes with it, and keys it does not know are ignored.
 * serialize writes each non-null property as a string field in a fixed order and leaves out the
 * null ones.
 */
package com.selvivan.henner.core.models.forms;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Establishment$$JsonObjectMapper extends JsonMapper<Establishment> {
  @Override
  public Establishment parse(JsonParser jsonParser) throws IOException {
    Establishment instance = new Establishment();
    // Steps onto the first token when the parser has not started reading yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, or any other value that is not an object, gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Throws away the body of an unknown nested object or array, so the next token read is a
      // field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys are compared exactly and are case-sensitive. When a key appears twice, the last value is
   * kept.
   */
  @Override
  public void parseField(Establishment instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adresse".equals(fieldName)) {
      // Numbers and booleans come back as their text form, and JSON null becomes null.
      instance.setAddress(jsonParser.getValueAsString(null));
    } else if ("codePostal".equals(fieldName)) {
      instance.setPostalCode(jsonParser.getValueAsString(null));
    } else if ("fax".equals(fieldName)) {
      instance.setFax(jsonParser.getValueAsString(null));
    } else if ("nom".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("numeroFiness".equals(fieldName)) {
      instance.setFinessNumber(jsonParser.getValueAsString(null));
    } else if ("telephone".equals(fieldName)) {
      instance.setPhone(jsonParser.getValueAsString(null));
    } else if ("ville".equals(fieldName)) {
      instance.setCity(jsonParser.getValueAsString(null));
    }
  }


  @Override
  public void serialize(Establishment object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // false is used when the caller has already opened the enclosing object and wants only the
    // fields.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAddress() != null) {
      jsonGenerator.writeStringField("adresse", object.getAddress());
    }
    if (object.getPostalCode() != null) {
      jsonGenerator.writeStringField("codePostal", object.getPostalCode());
    }
    if (object.getFax() != null) {
      jsonGenerator.writeStringField("fax", object.getFax());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("nom", object.getName());
    }
    if (object.getFinessNumber() != null) {
      jsonGenerator.writeStringField("numeroFiness", object.getFinessNumber());
    }
    if (object.getPhone() != null) {
      jsonGenerator.writeStringField("telephone", object.getPhone());
    }
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("ville", object.getCity());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
