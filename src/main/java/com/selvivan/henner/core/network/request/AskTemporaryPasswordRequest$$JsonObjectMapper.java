/*
 * Converts AskTemporaryPasswordRequest to and from JSON. Its only content is a User nested under
 * the "utilisateur" key, and the User mapper does the work for it.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.user.User;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AskTemporaryPasswordRequest$$JsonObjectMapper extends JsonMapper<AskTemporaryPasswordRequest> {
  /**
   * Looked up once when the class loads and shared by every parse and serialize call.
   */
  private static final JsonMapper<User> USER_MAPPER = LoganSquare.mapperFor(User.class);

  @Override
  public AskTemporaryPasswordRequest parse(JsonParser jsonParser) throws IOException {
    AskTemporaryPasswordRequest instance = new AskTemporaryPasswordRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // parseField ignores every key except "utilisateur", and the skipChildren in this loop steps
    // over their values, so extra keys do no harm.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AskTemporaryPasswordRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("utilisateur".equals(fieldName)) {
      instance.setUser(USER_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(AskTemporaryPasswordRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getUser() != null) {
      jsonGenerator.writeFieldName("utilisateur");
      // Passing true makes the User mapper write its own braces, so the user is written as a
      // nested object. A null user leaves out the key entirely rather than writing a JSON null.
      USER_MAPPER.serialize(object.getUser(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
