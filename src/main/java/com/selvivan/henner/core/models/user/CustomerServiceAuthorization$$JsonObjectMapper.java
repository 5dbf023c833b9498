/*
 * Reads and writes CustomerServiceAuthorization as JSON with the LoganSquare mapper pattern. parse
 * checks for an opening object, loops over its properties, passes each to parseField and skips
 * whatever that method did not consume. The four known property names map to setters, and any
 * other name is ignored. serialize leaves out null strings but always writes the boolean and int
 * fields.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomerServiceAuthorization$$JsonObjectMapper extends JsonMapper<CustomerServiceAuthorization> {
  @Override
  public CustomerServiceAuthorization parse(JsonParser jsonParser) throws IOException {
    CustomerServiceAuthorization instance = new CustomerServiceAuthorization();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, including JSON null, yields null instead of an instance.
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
  public void parseField(CustomerServiceAuthorization instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("codeServiceClient".equals(fieldName)) {
      instance.setCodeServiceClient(jsonParser.getValueAsString(null));
    } else if ("estAutorise".equals(fieldName)) {
      instance.setEstAutorise(jsonParser.getValueAsBoolean());
    } else if ("identifiantParametrage".equals(fieldName)) {
      // getValueAsInt gives 0 when the value is null or cannot be read as a number, which is the
      // same value the field holds when the property is absent.
      instance.setIdentifiantParametrage(jsonParser.getValueAsInt());
    } else if ("libelleServiceClient".equals(fieldName)) {
      instance.setLibelleServiceClient(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(CustomerServiceAuthorization object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCodeServiceClient() != null) {
      jsonGenerator.writeStringField("codeServiceClient", object.getCodeServiceClient());
    }
    // Primitives are always written, so a default false and a default 0 still appear in the
    // output.
    jsonGenerator.writeBooleanField("estAutorise", object.isEstAutorise());
    jsonGenerator.writeNumberField("identifiantParametrage", object.getIdentifiantParametrage());
    if (object.getLibelleServiceClient() != null) {
      jsonGenerator.writeStringField("libelleServiceClient", object.getLibelleServiceClient());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
