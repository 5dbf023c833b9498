/*
 * Converts a FormSection to and from JSON through Jackson's streaming tokens, using the keys
 * info_id, rows and title_id. parse walks one object key by key and hands each value to
 * parseField, which passes every rows element to the shared FormRow mapper. serialize writes the
 * same keys back in a fixed order and leaves out any null value.
 */
package com.selvivan.henner.core.models.forms;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FormSection$$JsonObjectMapper extends JsonMapper<FormSection> {
  /**
   * Resolved once when the class loads and reused for every row in both directions.
   */
  private static final JsonMapper<FormRow> COM_SELVIVAN_HENNER_CORE_MODELS_FORMS_FORMROW__JSONOBJECTMAPPER = LoganSquare.mapperFor(FormRow.class);

  @Override
  public FormSection parse(JsonParser jsonParser) throws IOException {
    FormSection instance = new FormSection();
    // A fresh parser has no current token yet, so the first one is read here; a parser already on
    // an object's start skips this.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty section.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the object or array value of an unknown key; scalars and values parseField already
      // consumed leave nothing to skip.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FormSection instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("info_id".equals(fieldName)) {
      instance.setInfoId(jsonParser.getValueAsString(null));
    } else if ("rows".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FormRow> list = new ArrayList<FormRow>();
        // A null element comes back null from the row mapper and is still added, so [null] gives a
        // one-element list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FormRow item = COM_SELVIVAN_HENNER_CORE_MODELS_FORMS_FORMROW__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.setRows(list);
      } else {
        instance.setRows((List<FormRow>) null);
      }
    } else if ("title_id".equals(fieldName)) {
      instance.setTitleId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(FormSection object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getInfoId() != null) {
      jsonGenerator.writeStringField("info_id", object.getInfoId());
    }
    List<FormRow> lista = object.getRows();
    if (lista != null) {
      jsonGenerator.writeFieldName("rows");
      jsonGenerator.writeStartArray();
      for (FormRow object1 : lista) {
        // Null rows are not written, so a list parsed with null elements serializes shorter.
        if (object1 != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_FORMS_FORMROW__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTitleId() != null) {
      jsonGenerator.writeStringField("title_id", object.getTitleId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
