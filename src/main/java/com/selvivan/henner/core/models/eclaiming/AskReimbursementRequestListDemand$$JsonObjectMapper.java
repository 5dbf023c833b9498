package com.selvivan.henner.core.models.eclaiming;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class AskReimbursementRequestListDemand$$JsonObjectMapper extends JsonMapper<AskReimbursementRequestListDemand> {
  private static final JsonMapper<OldEclaimingRequest> OLD_ECLAIMING_REQUEST_MAPPER = LoganSquare.mapperFor(OldEclaimingRequest.class);

  @Override
  public AskReimbursementRequestListDemand parse(g jsonParser) throws IOException {
    AskReimbursementRequestListDemand instance = new AskReimbursementRequestListDemand();
    // Advance onto the first token when parsing starts from a fresh parser.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A non-object value is skipped and produces null, so callers must handle a null result.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Keys are read in any order; the skip after parseField keeps the parser aligned even for
    // ignored keys.
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(AskReimbursementRequestListDemand instance, String fieldName, g jsonParser) throws IOException {
    if ("demandeRemboursement".equals(fieldName)) {
      instance.setReimbursementRequest(OLD_ECLAIMING_REQUEST_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(AskReimbursementRequestListDemand object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    if (object.getReimbursementRequest() != null) {
      jsonGenerator.a("demandeRemboursement");
      // Nested object is written with its own braces because the key has already been emitted.
      OLD_ECLAIMING_REQUEST_MAPPER.serialize(object.getReimbursementRequest(), jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
