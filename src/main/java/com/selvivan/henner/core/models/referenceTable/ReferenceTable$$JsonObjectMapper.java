/*
 * Converts a ReferenceTable to and from one JSON object of thirteen named arrays with the
 * streaming parser and generator. parse walks the keys and hands each value to parseField. For the
 * five category keys parseField builds a HashSet and for the other keys an ArrayList; it reads
 * pays elements as Country and all other elements as GenericKeyValueItem, then passes the
 * collection to the matching setter. serialize writes the same keys back in a fixed order, one
 * object per non-null element. Keys that parseField does not name are ignored.
 */
package com.selvivan.henner.core.models.referenceTable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.GenericKeyValueItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ReferenceTable$$JsonObjectMapper extends JsonMapper<ReferenceTable> {
  /**
   * Looked up once when the class loads; pays is the only key whose elements go through it.
   */
  private static final JsonMapper<Country> countryMapper =
      LoganSquare.mapperFor(Country.class);

  /**
   * Used for the elements of the twelve other arrays, in both directions.
   */
  private static final JsonMapper<GenericKeyValueItem> genericKeyValueItemMapper =
      LoganSquare.mapperFor(GenericKeyValueItem.class);

  @Override
  public ReferenceTable parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    ReferenceTable instance = new ReferenceTable();
    // Advancing a parser that has no current token puts it on the first token of the document,
    // which must be START_OBJECT for parsing to go on.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object is stepped over by skipChildren and gives null, not
    // an empty table.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren(); 
      return null;
    }
    // For {"devises":[...],"x":{"a":1}} the loop reads devises, then x, which parseField ignores;
    // skipChildren then jumps from x's START_OBJECT to its END_OBJECT, and the next nextToken
    // reaches the outer END_OBJECT and ends the loop.
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the FIELD_NAME token onto the value, which is where parseField expects the
      // parser to stand.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ReferenceTable instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    // The five category keys collect into a HashSet; the setters copy its elements into the
    // table's label-sorted sets, so the HashSet's iteration order does not carry into the table.
    if ("categoriesPartenairesReseauCarteBlanche".equals(fieldName)) {
      // Only an array is parsed; any other value, JSON null included, is passed on as null.
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        HashSet<GenericKeyValueItem> collection = null;
        collection = new HashSet<GenericKeyValueItem>();
        // For an array of three objects, each nextToken lands on a START_OBJECT and the element
        // mapper consumes up to its END_OBJECT; the fourth nextToken returns END_ARRAY and the
        // loop ends with three items.
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          GenericKeyValueItem item;
          item = genericKeyValueItemMapper.parse(jsonParser);
          collection.add(item);
        }
        // The setter merges into the table's existing set instead of replacing it, so if this key
        // appears twice in one object the second array adds to the first.
        instance.setCategoriesPartenairesReseauCarteBlanche(collection); 
      } else {
        instance.setCategoriesPartenairesReseauCarteBlanche((Set<GenericKeyValueItem>) null); 
      }
    } else if ("categoriesPartenairesReseauItelis".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        HashSet<GenericKeyValueItem> collection = null;
        collection = new HashSet<GenericKeyValueItem>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          GenericKeyValueItem item;
          item = genericKeyValueItemMapper.parse(jsonParser);
          collection.add(item);
        }
        instance.setCategoriesPartenairesReseauItelis(collection); 
      } else {
        instance.setCategoriesPartenairesReseauItelis((Set<GenericKeyValueItem>) null); 
      }
    } else if ("categoriesPartenairesReseauResmed".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        HashSet<GenericKeyValueItem> collection = null;
        collection = new HashSet<GenericKeyValueItem>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          GenericKeyValueItem item;
          item = genericKeyValueItemMapper.parse(jsonParser);
          collection.add(item);
        }
        instance.setCategoriesPartenairesReseauResmed(collection); 
      } else {
        instance.setCategoriesPartenairesReseauResmed((Set<GenericKeyValueItem>) null); 
      }
    } else if ("categoriesPartenairesReseauViamedis".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        HashSet<GenericKeyValueItem> collection = null;
        collection = new HashSet<GenericKeyValueItem>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          GenericKeyValueItem item;
          item = genericKeyValueItemMapper.parse(jsonParser);
          collection.add(item);
        }
        instance.setCategoriesPartenairesReseauViamedis(collection); 
      } else {
        instance.setCategoriesPartenairesReseauViamedis((Set<GenericKeyValueItem>) null); 
      }
    } else if ("categoriesPrestatairesHorsReseau".equals(fieldName)) {
      // Last of the five set-valued keys; every branch after this one builds a list.
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        HashSet<GenericKeyValueItem> collection = null;
        collection = new HashSet<GenericKeyValueItem>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          GenericKeyValueItem item;
          item = genericKeyValueItemMapper.parse(jsonParser);
          collection.add(item);
        }
        instance.setCategoriesPrestatairesHorsReseau(collection); 
      } else {
        instance.setCategoriesPrestatairesHorsReseau((Set<GenericKeyValueItem>) null); 
      }
    } else if ("civilites".equals(fieldName)) {
      // From here on each array becomes an ArrayList kept in JSON order, duplicates included, and
      // the setter stores that list object itself.
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        ArrayList<GenericKeyValueItem> collection = null;
        collection = new ArrayList<GenericKeyValueItem>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          GenericKeyValueItem item;
          // A non-object element, such as JSON null, comes back from parse as null and stays in
          // the list; serialize later skips it.
          item = genericKeyValueItemMapper.parse(jsonParser);
          collection.add(item);
        }
        // If civilites appears twice, the later array replaces this list, unlike the set-valued
        // keys, which accumulate.
        instance.setCivilites(collection); 
      } else {
        instance.setCivilites((List<GenericKeyValueItem>) null); 
      }
    } else if ("devises".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        ArrayList<GenericKeyValueItem> collection = null;
        collection = new ArrayList<GenericKeyValueItem>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          GenericKeyValueItem item;
          item = genericKeyValueItemMapper.parse(jsonParser);
          collection.add(item);
        }
        instance.setDevises(collection); 
      } else {
        instance.setDevises((List<GenericKeyValueItem>) null); 
      }
    } else if ("famillesActesSoins".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        ArrayList<GenericKeyValueItem> collection = null;
        collection = new ArrayList<GenericKeyValueItem>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          GenericKeyValueItem item;
          item = genericKeyValueItemMapper.parse(jsonParser);
          collection.add(item);
        }
        instance.setFamillesActesSoins(collection); 
      } else {
        instance.setFamillesActesSoins((List<GenericKeyValueItem>) null); 
      }
    } else if ("languesCertificatsAffiliation".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        ArrayList<GenericKeyValueItem> collection = null;
        collection = new ArrayList<GenericKeyValueItem>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          GenericKeyValueItem item;
          item = genericKeyValueItemMapper.parse(jsonParser);
          collection.add(item);
        }
        instance.setLanguesCertificatsAffiliation(collection); 
      } else {
        instance.setLanguesCertificatsAffiliation((List<GenericKeyValueItem>) null); 
      }
    } else if ("pays".equals(fieldName)) {
      // pays is the only key whose elements are parsed as Country, so their codeDevise, villes and
      // geolocalisationResmed are kept.
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        ArrayList<Country> collection = null;
        collection = new ArrayList<Country>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          Country item;
          // The Country mapper also reads the inherited fields, because it hands keys it does not
          // know to the GenericKeyValueItem mapper.
          item = countryMapper.parse(jsonParser);
          collection.add(item);
        }
        instance.setPays(collection); 
      } else {
        instance.setPays((List<Country>) null); 
      }
    } else if ("paysSepa".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        ArrayList<GenericKeyValueItem> collection = null;
        collection = new ArrayList<GenericKeyValueItem>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          GenericKeyValueItem item;
          item = genericKeyValueItemMapper.parse(jsonParser);
          collection.add(item);
        }
        instance.setPaysSepa(collection); 
      } else {
        instance.setPaysSepa((List<GenericKeyValueItem>) null); 
      }
    } else if ("pecHospitaliereRaisonsAdmission".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        ArrayList<GenericKeyValueItem> collection = null;
        collection = new ArrayList<GenericKeyValueItem>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          GenericKeyValueItem item;
          item = genericKeyValueItemMapper.parse(jsonParser);
          collection.add(item);
        }
        instance.setPecHospitaliereRaisonsAdmission(collection); 
      } else {
        instance.setPecHospitaliereRaisonsAdmission((List<GenericKeyValueItem>) null); 
      }
    } else if ("statutsDemandesRemboursement".equals(fieldName)) {
      // Last recognised key; with no final else, an unrecognised key reads nothing here, and the
      // skipChildren in parse steps past its value.
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        ArrayList<GenericKeyValueItem> collection = null;
        collection = new ArrayList<GenericKeyValueItem>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          GenericKeyValueItem item;
          item = genericKeyValueItemMapper.parse(jsonParser);
          collection.add(item);
        }
        instance.setStatutsDemandesRemboursement(collection);
      } else {
        instance.setStatutsDemandesRemboursement(null);
      }
    }
  }

  @Override
  public void serialize(ReferenceTable object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, the caller has already opened an object and these fields are written into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // The five set getters return the table's final TreeSets, which are never null, so these keys
    // are always written, as [] when empty, with elements in label order.
    java.util.Set<GenericKeyValueItem> lset = object.getCategoriesPartenairesReseauCarteBlanche();
    if (lset != null) {
      jsonGenerator.writeFieldName("categoriesPartenairesReseauCarteBlanche");
      jsonGenerator.writeStartArray();

      for (GenericKeyValueItem value : lset) {
        // Null elements are skipped, so the written array can be shorter than the collection.
        if (value != null) {
          // Passing true wraps each element in its own braces, so each array entry is a complete
          // JSON object.
          genericKeyValueItemMapper.serialize(value, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    java.util.Set<GenericKeyValueItem> lset2 = object.getCategoriesPartenairesReseauItelis();
    if (lset2 != null) {
      jsonGenerator.writeFieldName("categoriesPartenairesReseauItelis");
      jsonGenerator.writeStartArray();

      for (GenericKeyValueItem value : lset2) {
        if (value != null) {
          genericKeyValueItemMapper.serialize(value, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    java.util.Set<GenericKeyValueItem> lset4 = object.getCategoriesPartenairesReseauResmed();
    if (lset4 != null) {
      jsonGenerator.writeFieldName("categoriesPartenairesReseauResmed");
      jsonGenerator.writeStartArray();

      for (GenericKeyValueItem value : lset4) {
        if (value != null) {
          genericKeyValueItemMapper.serialize(value, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    java.util.Set<GenericKeyValueItem> lset5 = object.getCategoriesPartenairesReseauViamedis();
    if (lset5 != null) {
      jsonGenerator.writeFieldName("categoriesPartenairesReseauViamedis");
      jsonGenerator.writeStartArray();

      for (GenericKeyValueItem value : lset5) {
        if (value != null) {
          genericKeyValueItemMapper.serialize(value, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    java.util.Set<GenericKeyValueItem> lset6 = object.getCategoriesPrestatairesHorsReseau();
    if (lset6 != null) {
      jsonGenerator.writeFieldName("categoriesPrestatairesHorsReseau");
      jsonGenerator.writeStartArray();

      for (GenericKeyValueItem value : lset6) {
        if (value != null) {
          genericKeyValueItemMapper.serialize(value, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    // List-valued keys are written only when the list is non-null; a key that was parsed from a
    // non-array value was stored as null and is absent from the output.
    java.util.List<GenericKeyValueItem> list = object.getCivilites();
    if (list != null) {
      jsonGenerator.writeFieldName("civilites");
      jsonGenerator.writeStartArray();

      for (GenericKeyValueItem value : list) {
        if (value != null) {
          genericKeyValueItemMapper.serialize(value, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    java.util.List<GenericKeyValueItem> list2 = object.getDevises();
    if (list2 != null) {
      jsonGenerator.writeFieldName("devises");
      jsonGenerator.writeStartArray();

      for (GenericKeyValueItem value : list2) {
        if (value != null) {
          genericKeyValueItemMapper.serialize(value, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    java.util.List<GenericKeyValueItem> list3 = object.getFamillesActesSoins();
    if (list3 != null) {
      jsonGenerator.writeFieldName("famillesActesSoins");
      jsonGenerator.writeStartArray();

      for (GenericKeyValueItem value : list3) {
        if (value != null) {
          genericKeyValueItemMapper.serialize(value, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    java.util.List<GenericKeyValueItem> list4 = object.getLanguesCertificatsAffiliation();
    if (list4 != null) {
      jsonGenerator.writeFieldName("languesCertificatsAffiliation");
      jsonGenerator.writeStartArray();

      for (GenericKeyValueItem value : list4) {
        if (value != null) {
          genericKeyValueItemMapper.serialize(value, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    // Country elements go through the Country mapper, so their own fields are written along with
    // the inherited ones.
    java.util.List<Country> list5 = object.getPays();
    if (list5 != null) {
      jsonGenerator.writeFieldName("pays");
      jsonGenerator.writeStartArray();

      for (Country value : list5) {
        if (value != null) {
          countryMapper.serialize(value, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    java.util.List<GenericKeyValueItem> list6 = object.getPaysSepa();
    if (list6 != null) {
      jsonGenerator.writeFieldName("paysSepa");
      jsonGenerator.writeStartArray();

      for (GenericKeyValueItem value : list6) {
        if (value != null) {
          genericKeyValueItemMapper.serialize(value, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    java.util.List<GenericKeyValueItem> list7 = object.getPecHospitaliereRaisonsAdmission();
    if (list7 != null) {
      jsonGenerator.writeFieldName("pecHospitaliereRaisonsAdmission");
      jsonGenerator.writeStartArray();

      for (GenericKeyValueItem value : list7) {
        if (value != null) {
          genericKeyValueItemMapper.serialize(value, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // Written last, so the output key order follows this method: the five set keys first, then the
    // lists from civilites through statutsDemandesRemboursement.
    List<GenericKeyValueItem> list8 = object.getStatutsDemandesRemboursement();
    if (list8 != null) {
      jsonGenerator.writeFieldName("statutsDemandesRemboursement");
      jsonGenerator.writeStartArray();

      for (GenericKeyValueItem value : list8) {
        if (value != null) {
          genericKeyValueItemMapper.serialize(value, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // Closes only the object this call opened; with false the caller still owns the enclosing
    // object.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
