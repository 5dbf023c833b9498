/*
 * Converts a NetworkCareRequest to and from a JSON object whose only key, "reseauxSoins", holds a
 * nested object handled by the ReseauSoins mapper. parse confirms an opening brace and walks the
 * keys through parseField. serialize leaves the key out entirely when no ReseauSoins is set.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NetworkCareRequest$$JsonObjectMapper extends JsonMapper<NetworkCareRequest> {
  /**
   * Looked up once at class load and reused for every nested object.
   */
  private static final JsonMapper<NetworkCareRequest.ReseauSoins> RESEAU_SOINS_MAPPER = LoganSquare.mapperFor(NetworkCareRequest.ReseauSoins.class);

  @Override
  public NetworkCareRequest parse(JsonParser jp) throws IOException {
    NetworkCareRequest instance = new NetworkCareRequest();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NetworkCareRequest instance, String fieldName, JsonParser jp) throws IOException {
    if ("reseauxSoins".equals(fieldName)) {
      // A non-object value here makes the nested mapper return null, and that null replaces the
      // field.
      instance.setReseauxSoins(RESEAU_SOINS_MAPPER.parse(jp));
    }
  }

  @Override
  public void serialize(NetworkCareRequest object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

    if (object.getReseauxSoins() != null) {
      jgen.writeFieldName("reseauxSoins");
      // Passing true makes the nested mapper write its own braces after the key.
      RESEAU_SOINS_MAPPER.serialize(object.getReseauxSoins(), jgen, true);
    }

    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
