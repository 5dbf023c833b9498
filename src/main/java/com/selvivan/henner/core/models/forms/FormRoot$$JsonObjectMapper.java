/*
 * Turns the JSON that describes a whole form into a FormRoot and back. The model id is under
 * "identifiantModele", the list of sections under "sections", and the flag under "specificForm".
 * Section objects are read and written by the FormSection mapper held in the static field. The int
 * and boolean properties are always written, since primitives have no null to leave out, while a
 * null section list leaves out the "sections" key.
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

public final class FormRoot$$JsonObjectMapper extends JsonMapper<FormRoot> {
  private static final JsonMapper<FormSection> COM_SELVIVAN_HENNER_CORE_MODELS_FORMS_FORMSECTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(FormSection.class);

  @Override
  public FormRoot parse(JsonParser jsonParser) throws IOException {
    FormRoot instance = new FormRoot();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a JSON null, gives null instead of a FormRoot.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the nested structures under unknown keys, so the loop resumes on the next field
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FormRoot instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("identifiantModele".equals(fieldName)) {
      // A missing key leaves the id at 0, and a value that is not numeric also reads as 0.
      instance.setModelId(jsonParser.getValueAsInt());
    } else if ("sections".equals(fieldName)) {
      // Any value other than an array, JSON null included, sets the sections to null rather than
      // to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<FormSection> collection1 = new ArrayList<FormSection>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed from its own START_OBJECT, and an element that is not an object
          // becomes a null entry in the list.
          FormSection item1 = COM_SELVIVAN_HENNER_CORE_MODELS_FORMS_FORMSECTION__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setSections(collection1);
      } else {
        instance.setSections((null));
      }
    } else if ("specificForm".equals(fieldName)) {
      instance.setSpecificForm(jsonParser.getValueAsBoolean());
    }
  }


  @Override
  public void serialize(FormRoot object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("identifiantModele", object.getModelId());
    List<FormSection> lista = object.getSections();
    if (lista != null) {
      jsonGenerator.writeFieldName("sections");
      jsonGenerator.writeStartArray();
      for (FormSection object1 : lista) {
        // Null entries are dropped, so parsing a list that held nulls and writing it back makes it
        // shorter.
        if (object1 != null) {
          COM_SELVIVAN_HENNER_CORE_MODELS_FORMS_FORMSECTION__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Written even when the flag is false.
    jsonGenerator.writeBooleanField("specificForm", object.isSpecificForm());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
