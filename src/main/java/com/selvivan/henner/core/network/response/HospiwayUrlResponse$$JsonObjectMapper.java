package com.selvivan.henner.core.network.response;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps HospiwayUrlResponse; the JSON keys are the field names unchanged.
 */
public final class HospiwayUrlResponse$$JsonObjectMapper extends JsonMapper<HospiwayUrlResponse> {
  @Override
  public HospiwayUrlResponse parse(g jsonParser) throws IOException {
    HospiwayUrlResponse instance = new HospiwayUrlResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != j.START_OBJECT) {
        jsonParser.b();
        // A value that does not open an object, including JSON null, yields a null result.
        return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(HospiwayUrlResponse instance, String fieldName, g jsonParser) throws IOException {
    // Unknown field names fall through and are ignored.
    if ("hospiWayUrl".equals(fieldName)) {
      instance.setHospiWayUrl(jsonParser.a((String) null));
    }
    else if ("keyHospiWay".equals(fieldName)) {
      instance.setKeyHospiWay(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(HospiwayUrlResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.c();
    }
    // Null fields are omitted from the output instead of written as JSON null, so a round trip
    // keeps them null.
    if (object.getHospiWayUrl() != null) {
      jsonGenerator.a("hospiWayUrl", object.getHospiWayUrl());
    }
    if (object.getKeyHospiWay() != null) {
      jsonGenerator.a("keyHospiWay", object.getKeyHospiWay());
    }
    if (writeStartAndEnd) {
        jsonGenerator.d();
    }
  }
}
