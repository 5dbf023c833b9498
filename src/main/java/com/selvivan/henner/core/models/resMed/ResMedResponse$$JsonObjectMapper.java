/*
 * Reads and writes a ResMedResponse: donneesReseau goes to the ResMedDataNetwork mapper, and
 * partenaires is read as an array whose elements each go through the ResMedPartner mapper. parse
 * and parseField share one parser position, with parseField consuming a value fully and parse
 * skipping values it ignores. serialize mirrors parseField and leaves out null fields.
 */
package com.selvivan.henner.core.models.resMed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ResMedResponse$$JsonObjectMapper extends JsonMapper<ResMedResponse> {
  private static final JsonMapper<ResMedDataNetwork> COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_RESMEDDATANETWORK__JSONOBJECTMAPPER = LoganSquare.mapperFor(ResMedDataNetwork.class);
  private static final JsonMapper<ResMedPartner> COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_RESMEDPARTNER__JSONOBJECTMAPPER = LoganSquare.mapperFor(ResMedPartner.class);

  @Override
  public ResMedResponse parse(JsonParser jsonParser) throws IOException {
    ResMedResponse instance = new ResMedResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, including null, yields null rather than an empty response, so
    // callers have to check for it.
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
  public void parseField(ResMedResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("donneesReseau".equals(fieldName)) {
      instance.setDataNetwork(COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_RESMEDDATANETWORK__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("partenaires".equals(fieldName)) {
        // A non-array value, including null, sets partners to null, while [] gives an empty list.
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<ResMedPartner> collection1 = new ArrayList<ResMedPartner>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            // Each element is parsed as a full partner object; one that is not an object is added
            // as a null entry, so [{...}, null] gives a list of size two with a null second item.
            ResMedPartner collection1Item1 = COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_RESMEDPARTNER__JSONOBJECTMAPPER.parse(jsonParser);
            collection1.add(collection1Item1);
          }
          instance.setPartners(collection1);
        } else {
          instance.setPartners((List<ResMedPartner>) null);
        }
    }
  }

  @Override
  public void serialize(ResMedResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDataNetwork() != null) {
      jsonGenerator.writeFieldName("donneesReseau");
      COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_RESMEDDATANETWORK__JSONOBJECTMAPPER.serialize(object.getDataNetwork(), jsonGenerator, true);
    }
    java.util.List<ResMedPartner> lslectedPartners = object.getPartners();
    if (lslectedPartners != null) {
      jsonGenerator.writeFieldName("partenaires");
      jsonGenerator.writeStartArray();
      for (ResMedPartner lslectedPartnersItem : lslectedPartners) {
        // Null partners are skipped on output, so a parsed [{...}, null] is written back as a
        // one-object array.
        if (lslectedPartnersItem != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_RESMED_RESMEDPARTNER__JSONOBJECTMAPPER.serialize(lslectedPartnersItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
