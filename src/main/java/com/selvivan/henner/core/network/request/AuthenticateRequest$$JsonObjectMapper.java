/*
 * Reads and writes AuthenticateRequest as a JSON object whose one known key, "utilisateur", holds
 * the User written by the shared User mapper.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.user.User;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AuthenticateRequest$$JsonObjectMapper extends JsonMapper<AuthenticateRequest> {
  private static final JsonMapper<User> USER_MAPPER = LoganSquare.mapperFor(User.class);

  @Override
  public AuthenticateRequest parse(JsonParser jsonParser) throws IOException {
    AuthenticateRequest instance = new AuthenticateRequest();
    // Moving forward only when there is no current token lets this work both on a fresh stream and
    // on one already sitting at a nested object.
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
      // Skips the value of any key that parseField did not recognise, so extra server fields do no
      // harm.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AuthenticateRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("utilisateur".equals(fieldName)) {
      instance.setUser(USER_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(AuthenticateRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A request with a null user comes out as {} when braces are requested, because no other key
    // is written.
    if (object.getUser() != null) {
      jsonGenerator.writeFieldName("utilisateur");
      USER_MAPPER.serialize(object.getUser(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
