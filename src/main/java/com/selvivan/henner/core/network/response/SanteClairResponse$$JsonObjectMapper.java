package com.selvivan.henner.core.network.response;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps SanteClairResponse; its only key is "urlSanteClair".
 */
public final class SanteClairResponse$$JsonObjectMapper extends JsonMapper<SanteClairResponse> {
  @Override
  public SanteClairResponse parse(g jsonParser) throws IOException {
    SanteClairResponse instance = new SanteClairResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != j.START_OBJECT) {
        jsonParser.b();
        // A value that does not open an object, JSON null included, yields null.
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
  public void parseField(SanteClairResponse instance, String fieldName, g jsonParser) throws IOException {
    // Any other field name is ignored.
    if ("urlSanteClair".equals(fieldName)) {
      instance.setSanteClairUrl(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(SanteClairResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.c();
    }
    // A null URL is omitted, so it reads back as null.
    if (object.getSanteClairUrl() != null) {
      jsonGenerator.a("urlSanteClair", object.getSanteClairUrl());
    }
    if (writeStartAndEnd) {
        jsonGenerator.d();
    }
  }
}
