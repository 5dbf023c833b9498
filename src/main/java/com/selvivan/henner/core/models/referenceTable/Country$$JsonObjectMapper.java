package com.selvivan.henner.core.models.referenceTable;

import com.a.a.a.d_2;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.GenericKeyValueItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Generated LoganSquare mapper. Fields not handled here go to the GenericKeyValueItem mapper, so
 * the parent's keys are read and written too.
 */
public final class Country$$JsonObjectMapper extends JsonMapper<Country> {
  private static final JsonMapper<GenericKeyValueItem> parentObjectMapper =
      LoganSquare.mapperFor(GenericKeyValueItem.class);

  @Override
  public Country parse(com.a.a.a.g jsonParser) throws IOException {
    Country instance = new Country();
    // The current token may not be set yet when parsing starts at the top of a stream.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Any value that is not an object, such as JSON null, yields null instead of a Country.
    if (jsonParser.c() != com.a.a.a.j.START_OBJECT) {
      jsonParser.b(); 
      return null;
    }
    // Reads key/value pairs until the object closes. Unknown keys fall through to the parent
    // mapper.
    while (jsonParser.a() != com.a.a.a.j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(Country instance, String fieldName, com.a.a.a.g jsonParser) throws IOException {
    if ("codeDevise".equals(fieldName)) {
      instance.setCodeDevise((String) jsonParser.a((String) null));
    } else if ("geolocalisationResmed".equals(fieldName)) {
      instance.setGeolocalisationResmed(jsonParser.p());
    } else if ("villes".equals(fieldName)) {
      // A non-array value for villes, including JSON null, leaves villes null rather than empty.
      if (jsonParser.c() == com.a.a.a.j.START_ARRAY) {
        ArrayList<String> collection = null;
        collection = new ArrayList<String>();
        while (jsonParser.a() != com.a.a.a.j.END_ARRAY) {
          String item;
          item = (String) jsonParser.a((String) null);
          collection.add(item);
        }
        instance.setVilles(collection); 
      } else {
        instance.setVilles((List<String>) null); 
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * writeStartAndEnd is false when this object is written inside an object that is already open.
   */
  @Override
  public void serialize(Country object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // A null codeDevise is left out, so a round trip keeps it null.
    if (object.getCodeDevise() != null) {
      jsonGenerator.a("codeDevise", object.getCodeDevise());
    }
    jsonGenerator.a("geolocalisationResmed", object.isGeolocalisationResmed());

    java.util.List<String> list = object.getVilles();
    if (list != null) {
      jsonGenerator.a("villes");
      jsonGenerator.a();

      // Null cities are dropped on write, so a list holding nulls comes back shorter.
      for (String value : list) {
        if (value != null) {
          jsonGenerator.b(value); 
        }
      }

      jsonGenerator.b();
    }
    // Parent fields are written into the same object, so the parent must not open or close it.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
