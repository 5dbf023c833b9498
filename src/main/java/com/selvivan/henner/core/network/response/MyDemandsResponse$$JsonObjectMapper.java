package com.selvivan.henner.core.network.response;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps MyDemandsResponse from the JSON key "delaiTraitementEnJours".
 */
public final class MyDemandsResponse$$JsonObjectMapper extends JsonMapper<MyDemandsResponse> {
  @Override
  public MyDemandsResponse parse(g jsonParser) throws IOException {
    MyDemandsResponse instance = new MyDemandsResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != j.START_OBJECT) {
        jsonParser.b();
        // A value that does not open an object gives null.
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
  public void parseField(MyDemandsResponse instance, String fieldName, g jsonParser) throws IOException {
    if ("delaiTraitementEnJours".equals(fieldName)) {
      // A JSON null keeps the field null instead of becoming 0.
      instance.setProcessingDelayDays(jsonParser.c() == j.VALUE_NULL ? null : Integer.valueOf(jsonParser.m()));
    }
  }

  @Override
  public void serialize(MyDemandsResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.c();
    }
    // A null delay is omitted from the output rather than written as 0.
    if (object.getProcessingDelayDays() != null) {
      jsonGenerator.a("delaiTraitementEnJours", object.getProcessingDelayDays().intValue());
    }
    if (writeStartAndEnd) {
        jsonGenerator.d();
    }
  }
}
