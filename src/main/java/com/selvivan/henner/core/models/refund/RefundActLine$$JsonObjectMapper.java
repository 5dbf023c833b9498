/*
 * Reads and writes RefundActLine as a JSON object with two string fields, two integer ids and a
 * "piecesJustificativesTransmises" array whose elements go through the Attachment mapper. parse
 * loops over field names and sends each value to parseField, skipping anything left unread.
 * serialize writes the strings only when they are non-null, always writes both ids, and writes the
 * array only when the list is non-null.
 */
package com.selvivan.henner.core.models.refund;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class RefundActLine$$JsonObjectMapper extends JsonMapper<RefundActLine> {
  private static final JsonMapper<Attachment> COM_SELVIVAN_HENNER_CORE_MODELS_MESSAGING_ATTACHMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Attachment.class);

  @Override
  public RefundActLine parse(JsonParser jsonParser) throws IOException {
    RefundActLine instance = new RefundActLine();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for a JSON null or any other value that is not an object.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array value left unread, which includes one under any name parseField
      // does not match.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RefundActLine instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("codeActe".equals(fieldName)) {
      instance.setActCode(jsonParser.getValueAsString(null));
    } else if ("detailErreur".equals(fieldName)) {
      instance.setErrorDetail(jsonParser.getValueAsString(null));
    } else if ("identifiantDecompte".equals(fieldName)) {
      // A value that cannot be converted to int, such as a non-numeric string, becomes 0.
      instance.setSettlementId(jsonParser.getValueAsInt());
    } else if ("identifiantLigneActe".equals(fieldName)) {
      instance.setActLineId(jsonParser.getValueAsInt());
    } else if ("piecesJustificativesTransmises".equals(fieldName)) {
      // A non-array value, including JSON null, sets the list to null. Each element is parsed from
      // its START_OBJECT token, and a JSON null element is added as null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Attachment> list = new ArrayList<Attachment>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_SELVIVAN_HENNER_CORE_MODELS_MESSAGING_ATTACHMENT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setAttachments(list);
      } else {
        instance.setAttachments(null);
      }
    }
  }

  @Override
  public void serialize(RefundActLine object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getActCode() != null) {
      jsonGenerator.writeStringField("codeActe", object.getActCode());
    }
    if (object.getErrorDetail() != null) {
      jsonGenerator.writeStringField("detailErreur", object.getErrorDetail());
    }
    // Both ids are always written, as 0 when they were never set, unlike the strings.
    jsonGenerator.writeNumberField("identifiantDecompte", object.getSettlementId());
    jsonGenerator.writeNumberField("identifiantLigneActe", object.getActLineId());
    List<Attachment> lists = object.getAttachments();
    if (lists != null) {
      jsonGenerator.writeFieldName("piecesJustificativesTransmises");
      jsonGenerator.writeStartArray();

      for (Attachment attachment : lists) {
        // Null attachments are left out, so a list holding only nulls is written as an empty
        // array.
        if (attachment != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_MESSAGING_ATTACHMENT__JSONOBJECTMAPPER.serialize(attachment, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
