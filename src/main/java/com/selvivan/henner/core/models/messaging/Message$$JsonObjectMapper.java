/*
 * Turns Message objects into JSON and back using Jackson's streaming parser and generator. parse
 * checks that the current token opens an object, then walks its keys one by one and hands each
 * value to parseField, which matches the key to a Message setter. Nested contract and attachment
 * values go to mappers fetched once from LoganSquare, and the issue date goes through the shared
 * LocalDateTimeConverter. serialize writes the keys in alphabetical order, leaving out null
 * strings, objects and lists but always writing the booleans and longs.
 */
package com.selvivan.henner.core.models.messaging;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;

public final class Message$$JsonObjectMapper extends JsonMapper<Message> {

  /**
   * One converter instance is shared by parse and serialize for the dateEmission key.
   */
  protected static final LocalDateTimeConverter LOCAL_DATE_TIME_CONVERTER = new LocalDateTimeConverter();
  /**
   * The nested mappers are looked up once when the class loads and reused for every message.
   */
  private static final JsonMapper<Contract> CONTRACT_MAPPER = LoganSquare.mapperFor(Contract.class);
  private static final JsonMapper<Attachment> ATTACHMENT_MAPPER = LoganSquare.mapperFor(Attachment.class);

  @Override
  public Message parse(JsonParser jsonParser) throws IOException {
    Message instance = new Message();
    // A parser that has not been advanced yet has no current token, so it is stepped once to reach
    // the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value such as a JSON null or a string is skipped and null is returned instead
      // of an empty Message; skipChildren only moves when it sits on an array or object start.
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a key, moves to its value and lets parseField read it. skipChildren then
    // jumps past any nested object or array left unread, such as one under an unknown key, so the
    // next nextToken lands on the following key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Message instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys that match none of the branches below fall through and leave the instance unchanged.
    if ("avecPiecesJointes".equals(fieldName)) {
      // Jackson returns false here for a JSON null, so a null flag reads as false.
      instance.setHasAttachments(jsonParser.getValueAsBoolean());
    } else if ("codeStatut".equals(fieldName)) {
      // getValueAsString(null) yields null for a JSON null and for an object or array value.
      instance.setStatusCode(jsonParser.getValueAsString(null));
    } else if ("contenu".equals(fieldName)) {
      instance.setContent(jsonParser.getValueAsString(null));
    } else if ("contrat".equals(fieldName)) {
      instance.setContract(CONTRACT_MAPPER.parse(jsonParser));
    } else if ("dateEmission".equals(fieldName)) {
      instance.setIssueDate((LocalDateTime) LOCAL_DATE_TIME_CONVERTER.readValue(jsonParser));
    } else if ("destinataire".equals(fieldName)) {
      instance.setRecipient(jsonParser.getValueAsString(null));
    } else if ("emetteur".equals(fieldName)) {
      instance.setSender(jsonParser.getValueAsString(null));
    } else if ("estLu".equals(fieldName)) {
      instance.setRead(jsonParser.getValueAsBoolean());
    } else if ("identifiant".equals(fieldName)) {
      // getValueAsLong returns 0 for a JSON null, so a null id reads as 0.
      instance.setMessageId(jsonParser.getValueAsLong());
    } else if ("identifiantMessagePrecedent".equals(fieldName)) {
      instance.setPreviousMessageId(jsonParser.getValueAsLong());
    } else if ("identifiantModele".equals(fieldName)) {
      instance.setTemplateId(jsonParser.getValueAsString(null));
    } else if ("libelleStatut".equals(fieldName)) {
      instance.setStatusLabel(jsonParser.getValueAsString(null));
    } else if ("objet".equals(fieldName)) {
      instance.setSubject(jsonParser.getValueAsString(null));
    } else if ("pieceJointe".equals(fieldName)) {
      instance.setAttachment(ATTACHMENT_MAPPER.parse(jsonParser));
    } else if ("piecesJointes".equals(fieldName)) {
      // Every element token goes to the attachment mapper and its result, null included, is added,
      // so the list keeps one entry per array element.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Attachment> values = new ArrayList<Attachment>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          values.add(ATTACHMENT_MAPPER.parse(jsonParser));
        }
        instance.setAttachments(values);
      } else {
        // Any value that is not an array, JSON null included, sets the list to null rather than to
        // an empty list.
        instance.setAttachments((List<Attachment>) null);
      }
    }
  }

  @Override
  public void serialize(Message object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false only the fields are written, into an object the caller has
    // already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Primitive fields have no null state, so they are written on every call.
    jsonGenerator.writeBooleanField("avecPiecesJointes", object.getHasAttachments());

    if (object.getStatusCode() != null) {
      jsonGenerator.writeStringField("codeStatut", object.getStatusCode());
    }

    if (object.getContent() != null) {
      jsonGenerator.writeStringField("contenu", object.getContent());
    }

    if (object.getContract() != null) {
      jsonGenerator.writeFieldName("contrat");
      // Passing true makes the contract its own braced object under the contrat key.
      CONTRACT_MAPPER.serialize(object.getContract(), jsonGenerator, true);
    }
    LOCAL_DATE_TIME_CONVERTER.writeValue(object.getIssueDate(), "dateEmission", true, jsonGenerator);

    if (object.getRecipient() != null) {
      jsonGenerator.writeStringField("destinataire", object.getRecipient());
    }

    if (object.getSender() != null) {
      jsonGenerator.writeStringField("emetteur", object.getSender());
    }

    jsonGenerator.writeBooleanField("estLu", object.getRead());
    jsonGenerator.writeNumberField("identifiant", object.getMessageId());
    jsonGenerator.writeNumberField("identifiantMessagePrecedent", object.getPreviousMessageId());

    if (object.getTemplateId() != null) {
      jsonGenerator.writeStringField("identifiantModele", object.getTemplateId());
    }

    if (object.getStatusLabel() != null) {
      jsonGenerator.writeStringField("libelleStatut", object.getStatusLabel());
    }

    if (object.getSubject() != null) {
      jsonGenerator.writeStringField("objet", object.getSubject());
    }

    if (object.getAttachment() != null) {
      jsonGenerator.writeFieldName("pieceJointe");
      ATTACHMENT_MAPPER.serialize(object.getAttachment(), jsonGenerator, true);
    }

    // A null list leaves out the key and an empty list writes []. Null elements are dropped, so a
    // list [a, null, b] writes an array of two objects, which parses back as two entries.
    List<Attachment> lista = object.getAttachments();
    if (lista != null) {
      jsonGenerator.writeFieldName("piecesJointes");
      jsonGenerator.writeStartArray();
      for (Attachment attachment : lista) {
        if (attachment != null) {
          ATTACHMENT_MAPPER.serialize(attachment, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
