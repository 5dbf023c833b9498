/*
 * Converts ActFamily objects to and from JSON using a streaming Jackson parser and generator. It
 * reads and writes the "montant" and "taux" numbers itself. Every other field, in both directions,
 * goes to the mapper for GenericKeyValueItem, so the inherited fields share the same JSON object.
 */
package com.selvivan.henner.core.models.refund;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActFamily$$JsonObjectMapper extends JsonMapper<ActFamily> {
    private static final JsonMapper<GenericKeyValueItem> parentObjectMapper = LoganSquare.mapperFor(GenericKeyValueItem.class);
  @Override
  public ActFamily parse(JsonParser jsonParser) throws IOException {
    ActFamily instance = new ActFamily();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other value that is not an object yields null; for an array, skipChildren
    // first steps past its contents.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, moves onto its value and hands both to parseField.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any object or array value that parseField left unread, so the next nextToken
      // lands on the following field name or on END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActFamily instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("montant".equals(fieldName)) {
      // The double is narrowed to float, and a value that cannot be read as a number becomes 0.
      instance.setAmount((float) jsonParser.getValueAsDouble());
    } else if ("taux".equals(fieldName)) {
      instance.setRate((float) jsonParser.getValueAsDouble());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActFamily object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    jsonGenerator.writeNumberField("montant", object.getAmount());
    jsonGenerator.writeNumberField("taux", object.getRate());
    // Passing false makes the parent mapper write its fields into the object opened here instead
    // of opening a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
