/*
 * Converts a TransmissionChoiceRequest to and from a JSON object. Its only recognised key is
 * "utilisateur", which holds a User that the shared User mapper reads and writes. parse walks the
 * object's keys and hands each value to parseField. serialize writes the key only when a user is
 * present.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.user.User;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TransmissionChoiceRequest$$JsonObjectMapper extends JsonMapper<TransmissionChoiceRequest> {

  /**
   * Fetched once and reused for every nested user, both when reading and when writing.
   */
  private static final JsonMapper<User> USER_MAPPER = LoganSquare.mapperFor(User.class);

  @Override
  public TransmissionChoiceRequest parse(JsonParser jsonParser) throws IOException {
    TransmissionChoiceRequest instance = new TransmissionChoiceRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Input that is not an object yields null rather than an empty request; skipChildren first
      // moves the parser past an array value.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the unread object or array under an unknown key, so the loop resumes at the next
      // key. After the User mapper has consumed its object, the current token is END_OBJECT and
      // this call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TransmissionChoiceRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("utilisateur".equals(fieldName)) {
      instance.setUser(USER_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(TransmissionChoiceRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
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
