/*
 * Reads and writes DispatchedCares as a JSON object whose string codes, label, total and
 * "famillesActes" array map onto the bean. Each array element is handed to the ActFamily mapper.
 * parse walks the object field by field through parseField. serialize writes the fields in a fixed
 * order and nests one ActFamily object per list element.
 */
package com.selvivan.henner.core.models.refund;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DispatchedCares$$JsonObjectMapper extends JsonMapper<DispatchedCares> {
  private static final JsonMapper<ActFamily> COM_SELVIVAN_HENNER_CORE_MODELS_REFUND_ACTFAMILY__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActFamily.class);

  @Override
  public DispatchedCares parse(JsonParser jsonParser) throws IOException {
    DispatchedCares instance = new DispatchedCares();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other non-object value returns null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField did not consume, including one under a
      // name it ignores.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DispatchedCares instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("codeDevise".equals(fieldName)) {
      instance.setCurrencyCode(jsonParser.getValueAsString(null));
    } else if ("codeType".equals(fieldName)) {
      instance.setTypeCode(jsonParser.getValueAsString(null));
    } else if ("famillesActes".equals(fieldName)) {
      // Anything other than an array, including JSON null, sets the list to null, while an empty
      // array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ActFamily> list = new ArrayList<ActFamily>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed from its own START_OBJECT token, and a JSON null element comes
          // back as null and is kept in the list.
          list.add(COM_SELVIVAN_HENNER_CORE_MODELS_REFUND_ACTFAMILY__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setActFamilies(list);
      } else {
        instance.setActFamilies(null);
      }
    } else if ("libelleType".equals(fieldName)) {
      instance.setTypeLabel(jsonParser.getValueAsString(null));
    } else if ("montantTotal".equals(fieldName)) {
      // getValueAsDouble gives 0 for a value it cannot convert, and the result is narrowed to
      // float.
      instance.setTotalAmount((float) jsonParser.getValueAsDouble());
    }
  }

  @Override
  public void serialize(DispatchedCares object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null strings are left out of the output rather than written as JSON null.
    if (object.getCurrencyCode() != null) {
      jsonGenerator.writeStringField("codeDevise", object.getCurrencyCode());
    }
    if (object.getTypeCode() != null) {
      jsonGenerator.writeStringField("codeType", object.getTypeCode());
    }
    List<ActFamily> lists = object.getActFamilies();
    if (lists != null) {
      jsonGenerator.writeFieldName("famillesActes");
      jsonGenerator.writeStartArray();

      for (ActFamily actFamily : lists) {
        // Null entries are dropped, so a list parsed with null elements is written back shorter,
        // and an all-null list becomes [].
        if (actFamily != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_REFUND_ACTFAMILY__JSONOBJECTMAPPER.serialize(actFamily, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    if (object.getTypeLabel() != null) {
      jsonGenerator.writeStringField("libelleType", object.getTypeLabel());
    }
    // The total is always written, as 0 when it was never set.
    jsonGenerator.writeNumberField("montantTotal", object.getTotalAmount());

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
