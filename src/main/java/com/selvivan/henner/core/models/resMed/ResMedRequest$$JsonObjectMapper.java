/*
 * Reads and writes a ResMedRequest as a JSON object whose one recognised key, reseauxSoins, holds
 * a search object handled by the ResMedSearch mapper. parse passes each key to parseField and
 * skips every other value; serialize leaves the key out when no search is set, producing {}.
 */
package com.selvivan.henner.core.models.resMed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ResMedRequest$$JsonObjectMapper extends JsonMapper<ResMedRequest> {
  private static final JsonMapper<ResMedSearch> COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_RESMEDSEARCH__JSONOBJECTMAPPER = LoganSquare.mapperFor(ResMedSearch.class);

  @Override
  public ResMedRequest parse(JsonParser jsonParser) throws IOException {
    ResMedRequest instance = new ResMedRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as a JSON null, returns null instead of an empty request.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the body of any unrecognised nested value so the loop resumes at the next field
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ResMedRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("reseauxSoins".equals(fieldName)) {
      instance.setSearch(COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_RESMEDSEARCH__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(ResMedRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getSearch() != null) {
      jsonGenerator.writeFieldName("reseauxSoins");
      // Called with true so the search is written with its own braces as the value of
      // reseauxSoins.
      COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_RESMEDSEARCH__JSONOBJECTMAPPER.serialize(object.getSearch(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
