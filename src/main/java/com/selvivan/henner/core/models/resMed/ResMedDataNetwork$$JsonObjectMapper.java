/*
 * Reads and writes ResMedDataNetwork as JSON with the LoganSquare mapper API. parse moves onto the
 * first token if needed, and then hands each field of one object to parseField. parseField matches
 * seven keys and stores each value as a string; it ignores other keys. serialize writes each of
 * the seven fields only when it is non-null, in alphabetical key order, inside start and end
 * markers unless the caller opts out.
 */
package com.selvivan.henner.core.models.resMed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ResMedDataNetwork$$JsonObjectMapper extends JsonMapper<ResMedDataNetwork> {
  @Override
  public ResMedDataNetwork parse(JsonParser jp) throws IOException {
    ResMedDataNetwork instance = new ResMedDataNetwork();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A top-level null or array yields null, so the caller must handle a missing network.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // For a key with an object value, such as an unknown nested block, this moves to its end
      // before the next field name is read.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ResMedDataNetwork instance, String fieldName, JsonParser jp) throws IOException {
    if ("adresse".equals(fieldName)) {
      // Every field is read the same way: null, object and array values give null, and a number or
      // boolean is kept as its text.
      instance.setAdresse(jp.getValueAsString((String) null));
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jp.getValueAsString((String) null));
    } else if ("fax".equals(fieldName)) {
      instance.setFax(jp.getValueAsString((String) null));
    } else if ("logo".equals(fieldName)) {
      instance.setLogo(jp.getValueAsString((String) null));
    } else if ("nom".equals(fieldName)) {
      instance.setNom(jp.getValueAsString((String) null));
    } else if ("telephone".equals(fieldName)) {
      instance.setTelephone(jp.getValueAsString((String) null));
    } else if ("urlSiteWeb".equals(fieldName)) {
      // The key is matched case-sensitively, so only urlSiteWeb in this exact form is read.
      instance.setUrlSiteWeb(jp.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(ResMedDataNetwork object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // Passing false writes just the fields, for embedding in an object the caller opened.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Null fields are left out, so parsing that output gives the same nulls back.
    if (object.getAdresse() != null) {
      jgen.writeStringField("adresse", object.getAdresse());
    }
    if (object.getDescription() != null) {
      jgen.writeStringField("description", object.getDescription());
    }
    if (object.getFax() != null) {
      jgen.writeStringField("fax", object.getFax());
    }
    if (object.getLogo() != null) {
      jgen.writeStringField("logo", object.getLogo());
    }
    if (object.getNom() != null) {
      jgen.writeStringField("nom", object.getNom());
    }
    if (object.getTelephone() != null) {
      jgen.writeStringField("telephone", object.getTelephone());
    }
    if (object.getUrlSiteWeb() != null) {
      jgen.writeStringField("urlSiteWeb", object.getUrlSiteWeb());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
