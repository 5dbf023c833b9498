/*
 * Converts an AuthenticateResponse to and from JSON with an authentication key, two boolean flags,
 * an integer client identifier, an application download URL and a nested "utilisateur" object. The
 * shared User mapper handles the nested object. parse loops over the object's keys, stepping to
 * each value and letting parseField route it by exact key match; unknown keys are ignored and
 * their nested values skipped. serialize writes the two booleans and the client id every time, and
 * the string and object keys only when they are non-null.
 */
package com.selvivan.henner.core.network.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.user.User;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AuthenticateResponse$$JsonObjectMapper extends JsonMapper<AuthenticateResponse> {

  /**
   * Fetched once and shared by parse and serialize for the nested user.
   */
  private static final JsonMapper<User> USER_MAPPER = LoganSquare.mapperFor(User.class);

  @Override
  public AuthenticateResponse parse(JsonParser jsonParser) throws IOException {
    AuthenticateResponse instance = new AuthenticateResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AuthenticateResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cleAuthentification".equals(fieldName)) {
      instance.setAuthenticationKey(jsonParser.getValueAsString((String) null));
    }
    else if ("doitChangerMotDePasse".equals(fieldName)) {
      instance.setMustChangePassword(jsonParser.getValueAsBoolean());
    }
    else if ("estPremiereConnexion".equals(fieldName)) {
      instance.setFirstConnection(jsonParser.getValueAsBoolean());
    }
    else if ("identifiantClient".equals(fieldName)) {
      // getValueAsInt returns 0 for null or values it cannot convert and parses numeric text, e.g.
      // "42" gives 42. As a result, an absent or null id cannot be told apart from 0.
      instance.setClientId(jsonParser.getValueAsInt());
    }
    else if ("urlTelechargementApplication".equals(fieldName)) {
      instance.setApplicationDownloadUrl(jsonParser.getValueAsString((String) null));
    }
    else if ("utilisateur".equals(fieldName)) {
      instance.setUser(USER_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(AuthenticateResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getAuthenticationKey() != null) {
      jsonGenerator.writeStringField("cleAuthentification", object.getAuthenticationKey());
    }

    jsonGenerator.writeBooleanField("doitChangerMotDePasse", object.isMustChangePassword());

    jsonGenerator.writeBooleanField("estPremiereConnexion", object.isFirstConnection());

    // Written as a number even when it is 0, so a parsed response with no id round-trips as
    // "identifiantClient": 0.
    jsonGenerator.writeNumberField("identifiantClient", object.getClientId());

    if (object.getApplicationDownloadUrl() != null) {
      jsonGenerator.writeStringField("urlTelechargementApplication", object.getApplicationDownloadUrl());
    }

    if (object.getUser() != null) {
      jsonGenerator.writeFieldName("utilisateur");
      USER_MAPPER.serialize(object.getUser(), jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
