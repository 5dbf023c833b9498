package com.selvivan.henner.core.models.utilsInformation;

import com.a.a.a.d_2;
import com.a.a.a.g;
import com.a.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class WordpressItemTitle$$JsonObjectMapper extends JsonMapper<WordpressItemTitle> {
  @Override
  public WordpressItemTitle parse(g jsonParser) throws IOException {
    WordpressItemTitle instance = new WordpressItemTitle();
    // When no token has been read yet, the parser first moves onto the first one.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Any value other than an object, such as a JSON null, is skipped whole and gives a null
    // title.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      // Moves from the field name onto its value before parseField reads it.
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever parseField left unread, so unknown fields and nested values don't break the
      // loop.
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(WordpressItemTitle objectInstance, String fieldName, g jsonParser) throws IOException {
    if ("rendered".equals(fieldName)) {
      objectInstance.setRendered(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(WordpressItemTitle object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // A null rendered text is left out instead of being written as null.
    if (object.getRendered() != null) {
      jsonGenerator.a("rendered", object.getRendered());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
