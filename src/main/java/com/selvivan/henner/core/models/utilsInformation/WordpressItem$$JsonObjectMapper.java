/*
 * Converts WordpressItem fields to and from JSON through LoganSquare's JsonMapper contract. parse
 * creates no object, so reading depends on a caller that already holds an instance and passes each
 * field name to parseField, which fills it one field at a time. The date goes through the shared
 * LocalDateTimeConverter and the title through the WordpressItemTitle mapper, both in parseField
 * and in serialize. serialize writes the four fields, nesting the title as its own JSON object.
 */
package com.selvivan.henner.core.models.utilsInformation;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class WordpressItem$$JsonObjectMapper extends JsonMapper<WordpressItem> {

  /**
   * One converter instance, built once, both reads and writes the "date" value.
   */
  protected static final com.selvivan.henner.core.utils.converters.LocalDateTimeConverter COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER = new com.selvivan.henner.core.utils.converters.LocalDateTimeConverter();

  /**
   * Looked up once when the class loads and reused for every nested title read and write.
   */
  private static final JsonMapper<WordpressItemTitle> COM_SELVIVAN_HENNER_CORE_MODELS_UTILSINFORMATION_WORDPRESSITEMTITLE__JSONOBJECTMAPPER = LoganSquare.mapperFor(WordpressItemTitle.class);

  @Override
  public WordpressItem parse(JsonParser jsonParser) throws IOException {
    // WordpressItem is abstract, so no instance is created here.
    return null;
  }

  @Override
  public void parseField(WordpressItem objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
    // Any other field name falls through every branch and is ignored.
    if ("date".equals(fieldName)) {
      objectInstance.setDate(COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.readValue(jsonParser));
    } else if ("id".equals(fieldName)) {
      // A value that cannot be read as a number gives Jackson's default of 0.
      objectInstance.setId(jsonParser.getValueAsLong());
    } else if ("link".equals(fieldName)) {
      // The null default means a JSON null, or a value with no string form, stores null as the
      // link.
      objectInstance.setLink(jsonParser.getValueAsString((String) null));
    } else if ("title".equals(fieldName)) {
      // The nested mapper returns null when the value is not a JSON object, so the title is then
      // null.
      objectInstance.setTitle(COM_SELVIVAN_HENNER_CORE_MODELS_UTILSINFORMATION_WORDPRESSITEMTITLE__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(WordpressItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller that has already opened an object add these fields into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    COM_SELVIVAN_HENNER_CORE_UTILS_CONVERTERS_STRINGFROMDATETIMECONVERTER.writeValue(object.getDate(), "date", true, jsonGenerator);
    // The id is a primitive, so it is always written, as 0 when never set.
    jsonGenerator.writeNumberField("id", object.getId());
    // A null link or title is left out entirely rather than written as JSON null.
    if (object.getLink() != null) {
      jsonGenerator.writeStringField("link", object.getLink());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeFieldName("title");
      // True makes the nested mapper open and close the title's own object right after the field
      // name.
      COM_SELVIVAN_HENNER_CORE_MODELS_UTILSINFORMATION_WORDPRESSITEMTITLE__JSONOBJECTMAPPER.serialize(object.getTitle(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
