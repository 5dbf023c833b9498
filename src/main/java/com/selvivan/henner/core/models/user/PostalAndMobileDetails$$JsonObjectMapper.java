/*
 * Converts PostalAndMobileDetails to and from one flat JSON object that mixes its own six fields
 * with the fields inherited from Coordinates. Names it does not recognise go to the Coordinates
 * mapper's parseField. serialize appends the Coordinates fields into the same object, which is why
 * the parent's mapper is called with writeStartAndEnd set to false.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.Coordinates;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PostalAndMobileDetails$$JsonObjectMapper extends JsonMapper<PostalAndMobileDetails> {
  /**
   * Looked up once when the class loads and shared by every call. It works on the same instance,
   * since a PostalAndMobileDetails is a Coordinates.
   */
  private static final JsonMapper<Coordinates> parentObjectMapper = LoganSquare.mapperFor(Coordinates.class);

  @Override
  public PostalAndMobileDetails parse(JsonParser jsonParser) throws IOException {
    PostalAndMobileDetails instance = new PostalAndMobileDetails();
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
  public void parseField(PostalAndMobileDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adresse".equals(fieldName)) {
      instance.setAdresse(jsonParser.getValueAsString(null));
    } else if ("codePays".equals(fieldName)) {
      instance.setCodePays(jsonParser.getValueAsString(null));
    } else if ("codePostal".equals(fieldName)) {
      instance.setCodePostal(jsonParser.getValueAsString(null));
    } else if ("estModeReceptionDecomptesParAlerteElectronique".equals(fieldName)) {
      // getValueAsBoolean gives false for a JSON null. If the key is absent, the setter is never
      // called and the field keeps false.
      instance.setEstModeReceptionDecomptesParAlerteElectronique(jsonParser.getValueAsBoolean());
    } else if ("libellePays".equals(fieldName)) {
      instance.setLibellePays(jsonParser.getValueAsString(null));
    } else if ("ville".equals(fieldName)) {
      instance.setVille(jsonParser.getValueAsString(null));
    } else {
      // Every name not matched above, including the inherited ones, is passed on here, so a new
      // field of this class needs its own branch before this else.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PostalAndMobileDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getAdresse() != null) {
      jsonGenerator.writeStringField("adresse", object.getAdresse());
    }

    if (object.getCodePays() != null) {
      jsonGenerator.writeStringField("codePays", object.getCodePays());
    }

    if (object.getCodePostal() != null) {
      jsonGenerator.writeStringField("codePostal", object.getCodePostal());
    }

    // The boolean is written unconditionally, so a missing input key comes back out as an explicit
    // false.
    jsonGenerator.writeBooleanField("estModeReceptionDecomptesParAlerteElectronique", object.isEstModeReceptionDecomptesParAlerteElectronique());

    if (object.getLibellePays() != null) {
      jsonGenerator.writeStringField("libellePays", object.getLibellePays());
    }

    if (object.getVille() != null) {
      jsonGenerator.writeStringField("ville", object.getVille());
    }

    // Called after this class's fields and without start or end markers, so the inherited fields
    // land inside the object opened above rather than in a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
