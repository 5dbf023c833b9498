package com.selvivan.henner.core.network.response;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps KalixiaResponse; both fields are plain strings.
 */
public final class KalixiaResponse$$JsonObjectMapper extends JsonMapper<KalixiaResponse> {
  @Override
  public KalixiaResponse parse(g jsonParser) throws IOException {
    KalixiaResponse instance = new KalixiaResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != j.START_OBJECT) {
        jsonParser.b();
        // A value that does not open an object, JSON null included, gives null instead of an empty
        // instance.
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
  public void parseField(KalixiaResponse instance, String fieldName, g jsonParser) throws IOException {
    // Fields other than "apiKey" and "url" are ignored.
    if ("apiKey".equals(fieldName)) {
      instance.setApiKey(jsonParser.a((String) null));
    }
    else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(KalixiaResponse object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.c();
    }
    // Null fields are omitted, so reading the output back leaves them null.
    if (object.getApiKey() != null) {
      jsonGenerator.a("apiKey", object.getApiKey());
    }
    if (object.getUrl() != null) {
      jsonGenerator.a("url", object.getUrl());
    }
    if (writeStartAndEnd) {
        jsonGenerator.d();
    }
  }
}
