/*
 * Maps EclaimingAnswer to and from a JSON object of eight keys, pairing each with one setter in
 * parseField and one write in serialize. Dates pass through a shared LocalDateConverter, and an
 * attached file goes through the Attachment mapper, which is looked up once when the class loads.
 * The other values are read with Jackson's coercing getValueAs methods. Unknown keys are skipped.
 * On write, the int and boolean keys always appear, while null strings and a null file are left
 * out.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.utils.converters.LocalDateConverter;

import java.io.IOException;

public final class EclaimingAnswer$$JsonObjectMapper extends JsonMapper<EclaimingAnswer> {
  protected static final LocalDateConverter LOCAL_DATE_CONVERTER = new LocalDateConverter();
  private static final JsonMapper<Attachment> ATTACHMENT_MAPPER = LoganSquare.mapperFor(Attachment.class);

  @Override
  public EclaimingAnswer parse(JsonParser jsonParser) throws IOException {
    EclaimingAnswer instance = new EclaimingAnswer();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any unrecognised object or array; a parsed "reponseFichier" object has
      // already been consumed up to its closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EclaimingAnswer instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("identifiantQuestion".equals(fieldName)) {
      // Both "identifiantQuestion" and "reponseQuestion" are ints that fall back to 0 for null or
      // non-numeric input.
      instance.setQuestionId(jsonParser.getValueAsInt());
    } else if ("reponseDate".equals(fieldName)) {
      instance.setAnswerDate(LOCAL_DATE_CONVERTER.readValue(jsonParser));
    } else if ("reponseFichier".equals(fieldName)) {
      instance.setAnswerFile(ATTACHMENT_MAPPER.parse(jsonParser));
    } else if ("reponseOuiNon".equals(fieldName)) {
      // A JSON null or an unrecognised value yields false, so it cannot be told apart from an
      // explicit false.
      instance.setAnswerYesNo(jsonParser.getValueAsBoolean());
    } else if ("reponsePrecision".equals(fieldName)) {
      instance.setAnswerPrecision(jsonParser.getValueAsString((String) null));
    } else if ("reponseQuestion".equals(fieldName)) {
      instance.setAnswerQuestion(jsonParser.getValueAsInt());
    } else if ("reponseTexte".equals(fieldName)) {
      instance.setAnswerText(jsonParser.getValueAsString((String) null));
    } else if ("typePrecision".equals(fieldName)) {
      instance.setPrecisionType(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(EclaimingAnswer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    jsonGenerator.writeNumberField("identifiantQuestion", object.getQuestionId());
    // The key and the date are handed together to the converter, which controls how the date is
    // written.
    LOCAL_DATE_CONVERTER.writeValue(object.getAnswerDate(), "reponseDate", true, jsonGenerator);

    if (object.getAnswerFile() != null) {
      jsonGenerator.writeFieldName("reponseFichier");
      // Passing true makes the Attachment mapper write its own braces, nesting the file as an
      // object under "reponseFichier".
      ATTACHMENT_MAPPER.serialize(object.getAnswerFile(), jsonGenerator, true);
    }

    jsonGenerator.writeBooleanField("reponseOuiNon", object.isAnswerYesNo());

    if (object.getAnswerPrecision() != null) {
      jsonGenerator.writeStringField("reponsePrecision", object.getAnswerPrecision());
    }

    jsonGenerator.writeNumberField("reponseQuestion", object.getAnswerQuestion());

    if (object.getAnswerText() != null) {
      jsonGenerator.writeStringField("reponseTexte", object.getAnswerText());
    }

    if (object.getPrecisionType() != null) {
      jsonGenerator.writeStringField("typePrecision", object.getPrecisionType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
