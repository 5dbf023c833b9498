/*
 * Converts NetworkCareRequest.ReseauSoins to and from JSON: three string keys plus one nested
 * coordinates object, which the NetworkCareCoordinates mapper handles. parse requires an opening
 * brace and hands each key to parseField, where the first matching name wins and unknown keys are
 * skipped. serialize writes only the non-null fields, in alphabetical key order.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.networkCare.NetworkCareCoordinates;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NetworkCareRequest$ReseauSoins$$JsonObjectMapper extends JsonMapper<NetworkCareRequest.ReseauSoins> {
  /**
   * Mapper for the coordinates object, resolved once at class load and shared.
   */
  private static final JsonMapper<NetworkCareCoordinates> NETWORK_CARE_COORDINATES_MAPPER = LoganSquare.mapperFor(NetworkCareCoordinates.class);

  @Override
  public NetworkCareRequest.ReseauSoins parse(JsonParser jp) throws IOException {
    NetworkCareRequest.ReseauSoins instance = new NetworkCareRequest.ReseauSoins();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // NetworkCareRequest's mapper stores this null when the "reseauxSoins" value is not an object.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Needed after an unknown key whose value is an object or array; without it the loop would
      // read that value's inner keys as if they belonged to ReseauSoins.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NetworkCareRequest.ReseauSoins instance, String fieldName, JsonParser jp) throws IOException {
    if ("codeCategoriePartenaire".equals(fieldName)) {
      // A JSON null gives null, while a number or boolean comes back as its text.
      instance.setCodeCategoriePartenaire(jp.getValueAsString((String) null));
    }
    else if ("codeGroupeCategoriePrestataireHorsReseau".equals(fieldName)) {
      instance.setCodeGroupeCategoriePrestataireHorsReseau(jp.getValueAsString((String) null));
    }
    else if ("coordonneesGeographiques".equals(fieldName)) {
      instance.setCoordonneesGeographiques(NETWORK_CARE_COORDINATES_MAPPER.parse(jp));
    }
    else if ("localisation".equals(fieldName)) {
      instance.setLocalisation(jp.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(NetworkCareRequest.ReseauSoins object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

    // Each absent string is left out rather than written as null, so parsing the output again
    // leaves that field null too.
    if (object.getCodeCategoriePartenaire() != null) {
      jgen.writeStringField("codeCategoriePartenaire", object.getCodeCategoriePartenaire());
    }

    if (object.getCodeGroupeCategoriePrestataireHorsReseau() != null) {
      jgen.writeStringField("codeGroupeCategoriePrestataireHorsReseau", object.getCodeGroupeCategoriePrestataireHorsReseau());
    }

    if (object.getCoordonneesGeographiques() != null) {
      jgen.writeFieldName("coordonneesGeographiques");
      NETWORK_CARE_COORDINATES_MAPPER.serialize(object.getCoordonneesGeographiques(), jgen, true);
    }

    // This field is filled only by parsing or by setLocalisation; updateReseauSoins in
    // NetworkCareRequest never sets it.
    if (object.getLocalisation() != null) {
      jgen.writeStringField("localisation", object.getLocalisation());
    }

    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
