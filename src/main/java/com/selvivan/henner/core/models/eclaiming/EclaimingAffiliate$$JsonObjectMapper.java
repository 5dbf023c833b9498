package com.selvivan.henner.core.models.eclaiming;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class EclaimingAffiliate$$JsonObjectMapper extends JsonMapper<EclaimingAffiliate> {
  @Override
  public EclaimingAffiliate parse(g jsonParser) throws IOException {
    EclaimingAffiliate instance = new EclaimingAffiliate();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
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
  public void parseField(EclaimingAffiliate instance, String fieldName, g jsonParser) throws IOException {
    if ("alerteEmail".equals(fieldName)) {
      // A JSON null keeps the flag null instead of turning it into false.
      instance.setEmailAlert(jsonParser.c() != j.VALUE_NULL ? Boolean.valueOf(jsonParser.p()) : null);
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(EclaimingAffiliate object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // An unset flag is omitted rather than written as false.
    if (object.getEmailAlert() != null) {
      jsonGenerator.a("alerteEmail", object.getEmailAlert().booleanValue());
    }

    if (object.getEmail() != null) {
      jsonGenerator.a("email", object.getEmail());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
