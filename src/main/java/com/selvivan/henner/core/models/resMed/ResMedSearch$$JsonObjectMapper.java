/*
 * Reads and writes a ResMedSearch, the criteria object that ResMedRequest carries: country code,
 * city, partner identifier and a list of integer category codes. parse steps through the object
 * and hands each value to parseField; serialize writes only non-null fields, so an empty search
 * becomes {}. No nested mappers are needed because every field is a string or a list of numbers.
 */
package com.selvivan.henner.core.models.resMed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ResMedSearch$$JsonObjectMapper extends JsonMapper<ResMedSearch> {

  @Override
  public ResMedSearch parse(JsonParser jsonParser) throws IOException {
    ResMedSearch instance = new ResMedSearch();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Stops at this object's END_OBJECT; the category array is read to its END_ARRAY inside
    // parseField, so skipChildren has nothing left to skip for it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ResMedSearch instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("codePays".equals(fieldName)) {
        instance.setCountryCode(jsonParser.getValueAsString((String) null));
    } else if ("codesCategoriesPartenairesResmed".equals(fieldName)) {
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<Integer> collection1 = new ArrayList<Integer>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              // JSON null becomes a null entry; any other token is read with getIntValue, so a
              // number 3 gives 3 and a non-numeric token such as a string makes getIntValue throw.
              Integer collection1Item1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getIntValue());
            collection1.add(collection1Item1);
          }
          instance.setCategoryCodes(collection1);
        } else {
          // Any non-array value, including null, sets the list to null.
          instance.setCategoryCodes((List<Integer>) null);
        }
    } else if ("identifiantPartenaireResmed".equals(fieldName)) {
        instance.setPartnerIdentifier(jsonParser.getValueAsString((String) null));
    } else if ("ville".equals(fieldName)) {
        instance.setCity(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(ResMedSearch object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCountryCode() != null) {
      jsonGenerator.writeStringField("codePays", object.getCountryCode());
    }
    java.util.List<Integer> lslectedCategoryCodes = object.getCategoryCodes();
    if (lslectedCategoryCodes != null) {
      jsonGenerator.writeFieldName("codesCategoriesPartenairesResmed");
      jsonGenerator.writeStartArray();
      for (Integer lslectedCategoryCodesItem : lslectedCategoryCodes) {
        // Null codes are dropped on output, so [1, null, 3] is sent as [1, 3].
        if (lslectedCategoryCodesItem != null) {
          jsonGenerator.writeNumber(lslectedCategoryCodesItem.intValue());
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getPartnerIdentifier() != null) {
      jsonGenerator.writeStringField("identifiantPartenaireResmed", object.getPartnerIdentifier());
    }
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("ville", object.getCity());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
