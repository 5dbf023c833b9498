package com.selvivan.henner.core.models.eclaiming;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.utils.converters.LocalDateConverter;

import java.io.IOException;

public final class EclaimingAnswer$$JsonObjectMapper extends JsonMapper<EclaimingAnswer> {
  protected static final LocalDateConverter LOCAL_DATE_CONVERTER = new LocalDateConverter();
  private static final JsonMapper<Attachment> ATTACHMENT_MAPPER = LoganSquare.mapperFor(Attachment.class);

  @Override
  public EclaimingAnswer parse(g jsonParser) throws IOException {
    EclaimingAnswer instance = new EclaimingAnswer();
    // Advance onto the first token if parsing starts from a fresh parser.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Non-object input is skipped and gives null.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      // Skips any leftover value so ignored keys and nested objects do not desynchronise the loop.
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(EclaimingAnswer instance, String fieldName, g jsonParser) throws IOException {
    if ("identifiantQuestion".equals(fieldName)) {
      instance.setQuestionId(jsonParser.m());
    } else if ("reponseDate".equals(fieldName)) {
      instance.setAnswerDate(LOCAL_DATE_CONVERTER.readValue(jsonParser));
    } else if ("reponseFichier".equals(fieldName)) {
      // The nested mapper consumes the whole attachment object, or returns null if the value is
      // not an object.
      instance.setAnswerFile(ATTACHMENT_MAPPER.parse(jsonParser));
    } else if ("reponseOuiNon".equals(fieldName)) {
      instance.setAnswerYesNo(jsonParser.p());
    } else if ("reponsePrecision".equals(fieldName)) {
      instance.setAnswerPrecision(jsonParser.a((String) null));
    } else if ("reponseQuestion".equals(fieldName)) {
      instance.setAnswerQuestion(jsonParser.m());
    } else if ("reponseTexte".equals(fieldName)) {
      instance.setAnswerText(jsonParser.a((String) null));
    } else if ("typePrecision".equals(fieldName)) {
      instance.setPrecisionType(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(EclaimingAnswer object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // Integer and boolean fields are always written; question id and answerQuestion default to 0.
    jsonGenerator.a("identifiantQuestion", object.getQuestionId());
    // Null handling for the date is left to the converter.
    LOCAL_DATE_CONVERTER.writeValue(object.getAnswerDate(), "reponseDate", true, jsonGenerator);

    // A missing file is omitted rather than written as null.
    if (object.getAnswerFile() != null) {
      jsonGenerator.a("reponseFichier");
      ATTACHMENT_MAPPER.serialize(object.getAnswerFile(), jsonGenerator, true);
    }

    jsonGenerator.a("reponseOuiNon", object.isAnswerYesNo());

    if (object.getAnswerPrecision() != null) {
      jsonGenerator.a("reponsePrecision", object.getAnswerPrecision());
    }

    jsonGenerator.a("reponseQuestion", object.getAnswerQuestion());

    if (object.getAnswerText() != null) {
      jsonGenerator.a("reponseTexte", object.getAnswerText());
    }

    if (object.getPrecisionType() != null) {
      jsonGenerator.a("typePrecision", object.getPrecisionType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
