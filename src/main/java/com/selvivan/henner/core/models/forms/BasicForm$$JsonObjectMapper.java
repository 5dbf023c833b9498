/*
 * Converts a BasicForm to and from JSON through Jackson's streaming parser and generator, using
 * French keys: "demandePecHospitaliere" for the demand, "identifiantExterneContrat" for the
 * contract id and "message" for the message. parse walks the object one field at a time and hands
 * each field to parseField, which fills the instance. The nested demand and message objects go to
 * the PecDemand and Message mappers held in the static fields. serialize writes only non-null
 * properties, so a null property is left out of the output instead of being written as JSON null.
 */
package com.selvivan.henner.core.models.forms;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.messaging.Message;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BasicForm$$JsonObjectMapper extends JsonMapper<BasicForm> {
  /**
   * Looked up once when the class loads and shared by every parse and serialize call that handles
   * the nested demand.
   */
  private static final JsonMapper<PecDemand> COM_SELVIVAN_HENNER_CORE_MODELS_FORMS_PECDEMAND__JSONOBJECTMAPPER = LoganSquare.mapperFor(PecDemand.class);
  private static final JsonMapper<Message> COM_SELVIVAN_HENNER_CORE_MODELS_MESSAGING_MESSAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Message.class);

  @Override
  public BasicForm parse(JsonParser jsonParser) throws IOException {
    BasicForm instance = new BasicForm();
    // A fresh parser has no current token yet, so one step is taken to reach the opening brace. A
    // parser that a parent mapper has already placed on a value is not advanced.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, JSON null included, is skipped whole and gives null rather
    // than an empty BasicForm.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, so parseField sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An unknown key leaves its object or array unread, and skipping its children keeps the loop
      // on the next field name. After a nested mapper has consumed its object, the parser sits on
      // END_OBJECT and this call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BasicForm instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("demandePecHospitaliere".equals(fieldName)) {
      instance.setDemand(COM_SELVIVAN_HENNER_CORE_MODELS_FORMS_PECDEMAND__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("identifiantExterneContrat".equals(fieldName)) {
      // Gives null for JSON null or for a value that is not a scalar.
      instance.setExternalContractId(jsonParser.getValueAsString(null));
    } else if ("message".equals(fieldName)) {
      instance.setMessage(COM_SELVIVAN_HENNER_CORE_MODELS_MESSAGING_MESSAGE__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }


  @Override
  public void serialize(BasicForm object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDemand() != null) {
      jsonGenerator.writeFieldName("demandePecHospitaliere");
      COM_SELVIVAN_HENNER_CORE_MODELS_FORMS_PECDEMAND__JSONOBJECTMAPPER.serialize(object.getDemand(), jsonGenerator, true);
    }
    if (object.getExternalContractId() != null) {
      jsonGenerator.writeStringField("identifiantExterneContrat", object.getExternalContractId());
    }
    if (object.getMessage() != null) {
      jsonGenerator.writeFieldName("message");
      COM_SELVIVAN_HENNER_CORE_MODELS_MESSAGING_MESSAGE__JSONOBJECTMAPPER.serialize(object.getMessage(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
