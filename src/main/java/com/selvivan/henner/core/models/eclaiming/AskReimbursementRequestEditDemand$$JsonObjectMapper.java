package com.selvivan.henner.core.models.eclaiming;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class AskReimbursementRequestEditDemand$$JsonObjectMapper extends JsonMapper<AskReimbursementRequestEditDemand> {
  private static final JsonMapper<EclaimingCreation> ECLAIMING_CREATION_MAPPER = LoganSquare.mapperFor(EclaimingCreation.class);

  @Override
  public AskReimbursementRequestEditDemand parse(g jsonParser) throws IOException {
    AskReimbursementRequestEditDemand instance = new AskReimbursementRequestEditDemand();
    // A fresh parser has no current token yet, so advance once before checking for the opening
    // brace.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Anything other than an object yields null after skipping the value, instead of a half-filled
    // instance.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Each pass reads a key, moves onto its value, and skips whatever parseField left unread, so
    // unknown keys are ignored.
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(AskReimbursementRequestEditDemand instance, String fieldName, g jsonParser) throws IOException {
    // Only this key is recognised; any other key is dropped without error.
    if ("demandeRemboursement".equals(fieldName)) {
      instance.setReimbursementRequest(ECLAIMING_CREATION_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(AskReimbursementRequestEditDemand object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // A null request is left out of the output instead of being written as JSON null.
    if (object.getReimbursementRequest() != null) {
      jsonGenerator.a("demandeRemboursement");
      ECLAIMING_CREATION_MAPPER.serialize(object.getReimbursementRequest(), jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
