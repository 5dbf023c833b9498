/*
 * Maps one form row between JSON and FormRow. A row has five strings ("key", "text_id", "type",
 * "valueType" and "checkDependsOn"), four booleans, and a "contents" array whose entries are
 * handed to the FormContent mapper. parse runs a loop over the object's fields, and parseField
 * assigns each key it recognises. serialize always writes the four booleans because they are
 * primitives, and writes the strings and the contents array only when they are not null. The row's
 * cached text is not part of the JSON.
 */
package com.selvivan.henner.core.models.forms;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FormRow$$JsonObjectMapper extends JsonMapper<FormRow> {
  private static final JsonMapper<FormContent> COM_SELVIVAN_HENNER_CORE_MODELS_FORMS_FORMCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(FormContent.class);

  @Override
  public FormRow parse(JsonParser jsonParser) throws IOException {
    FormRow instance = new FormRow();
    // Lets the mapper start on a parser that has not read anything yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, JSON null included, gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField reads a scalar or a whole contents array, the parser is not on a start
      // token and this call does nothing. It matters only for unknown keys that hold objects or
      // arrays.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FormRow instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("checkAction".equals(fieldName)) {
      // Jackson coerces the value here: a non-zero integer or the string "true" gives true, and
      // other values give false. A missing key leaves the flag false.
      instance.setCheckAction(jsonParser.getValueAsBoolean());
    } else if ("checkDependsOn".equals(fieldName)) {
      instance.setCheckDependsOn(jsonParser.getValueAsString(null));
    } else if ("contents".equals(fieldName)) {
      // Any value other than an array, JSON null included, leaves contents null instead of empty.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<FormContent> collection1 = new ArrayList<FormContent>();
        // Stops on the closing bracket. Each step lands on an element's START_OBJECT, which the
        // FormContent mapper then consumes.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FormContent item1 = COM_SELVIVAN_HENNER_CORE_MODELS_FORMS_FORMCONTENT__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setContents(collection1);
      } else {
        instance.setContents((null));
      }
    } else if ("hidden".equals(fieldName)) {
      instance.setHidden(jsonParser.getValueAsBoolean());
    } else if ("key".equals(fieldName)) {
      instance.setKey(jsonParser.getValueAsString(null));
    } else if ("mandatory".equals(fieldName)) {
      instance.setMandatory(jsonParser.getValueAsBoolean());
    } else if ("multiline".equals(fieldName)) {
      instance.setMultiline(jsonParser.getValueAsBoolean());
    } else if ("text_id".equals(fieldName)) {
      instance.setTextId(jsonParser.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    } else if ("valueType".equals(fieldName)) {
      instance.setValueType(jsonParser.getValueAsString(null));
    }
  }


  @Override
  public void serialize(FormRow object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written on every call, so the output always contains all four flags, even when they are
    // false.
    jsonGenerator.writeBooleanField("checkAction", object.isCheckAction());
    if (object.getCheckDependsOn() != null) {
      jsonGenerator.writeStringField("checkDependsOn", object.getCheckDependsOn());
    }
    List<FormContent> lista = object.getContents();
    if (lista != null) {
      jsonGenerator.writeFieldName("contents");
      jsonGenerator.writeStartArray();
      // Null elements, which parse creates for entries that are not objects, are skipped here, so
      // the written array can be shorter than the list.
      for (FormContent object1 : lista) {
        if (object1 != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_FORMS_FORMCONTENT__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeBooleanField("hidden", object.isHidden());
    if (object.getKey() != null) {
      jsonGenerator.writeStringField("key", object.getKey());
    }
    jsonGenerator.writeBooleanField("mandatory", object.isMandatory());
    jsonGenerator.writeBooleanField("multiline", object.isMultiline());
    if (object.getTextId() != null) {
      jsonGenerator.writeStringField("text_id", object.getTextId());
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (object.getValueType() != null) {
      jsonGenerator.writeStringField("valueType", object.getValueType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
