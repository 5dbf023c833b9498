package com.selvivan.henner.core.models.eclaiming;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;

import java.io.IOException;

public final class Eclaiming$$JsonObjectMapper extends JsonMapper<Eclaiming> {
  protected static final LocalDateTimeConverter LOCAL_DATE_TIME_CONVERTER = new LocalDateTimeConverter();

  @Override
  public Eclaiming parse(g jsonParser) throws IOException {
    Eclaiming instance = new Eclaiming();
    // Move onto the first token when the parser has not started yet.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A value that is not an object is skipped and null is returned.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      // Skip any unread value so the next read lands on the following key.
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(Eclaiming instance, String fieldName, g jsonParser) throws IOException {
    // JSON keys are French names mapped onto the English fields; unmatched keys are ignored.
    if ("aDesDocuments".equals(fieldName)) {
      instance.setHasDocuments(jsonParser.p());
    } else if ("codeStatut".equals(fieldName)) {
      instance.setStatusCode(jsonParser.a((String) null));
    } else if ("dateCreation".equals(fieldName)) {
      instance.setCreationDate(LOCAL_DATE_TIME_CONVERTER.readValue(jsonParser));
    } else if ("estEditable".equals(fieldName)) {
      instance.setEditable(jsonParser.p());
    } else if ("estSupprimable".equals(fieldName)) {
      instance.setDeletable(jsonParser.p());
    } else if ("identifiantDemande".equals(fieldName)) {
      // Request id is read as an int, so it must fit in 32 bits.
      instance.setRequestId(jsonParser.m());
    } else if ("libelleStatut".equals(fieldName)) {
      instance.setStatusLabel(jsonParser.a((String) null));
    } else if ("nomDemande".equals(fieldName)) {
      instance.setRequestName(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(Eclaiming object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // Primitive fields are always written, so a missing value goes out as false or 0 rather than
    // being omitted.
    jsonGenerator.a("aDesDocuments", object.getHasDocuments());

    // Nullable strings are omitted when null.
    if (object.getStatusCode() != null) {
      jsonGenerator.a("codeStatut", object.getStatusCode());
    }

    // Date writing, including any null handling, is left to the converter.
    LOCAL_DATE_TIME_CONVERTER.writeValue(object.getCreationDate(), "dateCreation", true, jsonGenerator);
    jsonGenerator.a("estEditable", object.isEditable());
    jsonGenerator.a("estSupprimable", object.isDeletable());
    jsonGenerator.a("identifiantDemande", object.getRequestId());

    if (object.getStatusLabel() != null) {
      jsonGenerator.a("libelleStatut", object.getStatusLabel());
    }

    if (object.getRequestName() != null) {
      jsonGenerator.a("nomDemande", object.getRequestName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
