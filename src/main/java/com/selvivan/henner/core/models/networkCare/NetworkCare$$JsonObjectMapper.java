/*
 * Reads and writes NetworkCare objects as JSON with Jackson's streaming API. parse checks for an
 * opening brace, walks each key and lets parseField send the value to a setter, while the
 * coordinates are handed to the NetworkCareCoordinates mapper. serialize writes the keys
 * alphabetically and leaves out null values, except the id, which is written on every call.
 */
package com.selvivan.henner.core.models.networkCare;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NetworkCare$$JsonObjectMapper extends JsonMapper<NetworkCare> {

  /**
   * Fetched once and used both to read and to write the coordonnees object.
   */
  private static final JsonMapper<NetworkCareCoordinates> COORDINATES_MAPPER = LoganSquare.mapperFor(NetworkCareCoordinates.class);

  @Override
  public NetworkCare parse(JsonParser jsonParser) throws IOException {
    NetworkCare instance = new NetworkCare();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value is skipped and yields null, not an empty NetworkCare.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever nested structure parseField left unread, so the parser stays on key
      // boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NetworkCare instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("codeCategorie".equals(fieldName)) {
      instance.setCategoryCode(jsonParser.getValueAsString(null));
    } else if ("codeGroupeCategorie".equals(fieldName)) {
      instance.setCategoryGroupCode(jsonParser.getValueAsString(null));
    } else if ("coordonnees".equals(fieldName)) {
      instance.setCoordinates(COORDINATES_MAPPER.parse(jsonParser));
    } else if ("identifiant".equals(fieldName)) {
      instance.setCareId(jsonParser.getValueAsLong());
    } else if ("libelleCategorie".equals(fieldName)) {
      instance.setCategoryLabel(jsonParser.getValueAsString(null));
    } else if ("libelleGroupeCategorie".equals(fieldName)) {
      instance.setCategoryGroupLabel(jsonParser.getValueAsString(null));
    } else if ("nom".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("services".equals(fieldName)) {
      // Each element is read as text. A JSON null element becomes a null entry, and a number
      // becomes its text form.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> values = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String value = jsonParser.getValueAsString(null);
          values.add(value);
        }
        // setServices ignores an empty array, so a JSON [] leaves services at its previous value,
        // which is null for a fresh instance; serialize then leaves out the key entirely.
        instance.setServices(values.toArray(new String[values.size()]));
      } else {
        // setServices also ignores null, so a non-array value never clears services.
        instance.setServices((String[]) null);
      }
    }
  }

  @Override
  public void serialize(NetworkCare object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getCategoryCode() != null) {
      jsonGenerator.writeStringField("codeCategorie", object.getCategoryCode());
    }

    if (object.getCategoryGroupCode() != null) {
      jsonGenerator.writeStringField("codeGroupeCategorie", object.getCategoryGroupCode());
    }

    if (object.getCoordinates() != null) {
      jsonGenerator.writeFieldName("coordonnees");
      COORDINATES_MAPPER.serialize(object.getCoordinates(), jsonGenerator, true);
    }

    // The id is a primitive long and is written even when it is 0.
    jsonGenerator.writeNumberField("identifiant", object.getCareId());

    if (object.getCategoryLabel() != null) {
      jsonGenerator.writeStringField("libelleCategorie", object.getCategoryLabel());
    }

    if (object.getCategoryGroupLabel() != null) {
      jsonGenerator.writeStringField("libelleGroupeCategorie", object.getCategoryGroupLabel());
    }

    if (object.getName() != null) {
      jsonGenerator.writeStringField("nom", object.getName());
    }

    // getServices returns a copy, so looping over it cannot change the model. Null entries are
    // skipped, so the written array can be shorter than the stored one.
    String[] lista = object.getServices();
    if (lista != null) {
      jsonGenerator.writeFieldName("services");
      jsonGenerator.writeStartArray();
      for (String serviceElement : lista) {
        if (serviceElement != null) {
          jsonGenerator.writeString(serviceElement);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
