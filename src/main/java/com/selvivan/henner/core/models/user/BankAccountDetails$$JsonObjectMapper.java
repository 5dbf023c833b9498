/*
 * Reads and writes a BankAccountDetails as a flat JSON object of eight strings and one boolean.
 * parse positions the parser on an object, walks its fields and passes each one to parseField,
 * which sets the matching property and ignores unknown keys. serialize writes the properties back
 * under the same key strings.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BankAccountDetails$$JsonObjectMapper extends JsonMapper<BankAccountDetails> {
  @Override
  public BankAccountDetails parse(JsonParser jsonParser) throws IOException {
    BankAccountDetails instance = new BankAccountDetails();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a JSON null, gives null. An array is skipped whole so
    // the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested value that parseField left unread, for example an unknown key holding an
      // object, so the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BankAccountDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("codeBic".equals(fieldName)) {
      instance.setCodeBic(jsonParser.getValueAsString(null));
    } else if ("codeDeviseReglement".equals(fieldName)) {
      instance.setCodeDeviseReglement(jsonParser.getValueAsString(null));
    } else if ("codePays".equals(fieldName)) {
      instance.setCodePays(jsonParser.getValueAsString(null));
    } else if ("domiciliation".equals(fieldName)) {
      instance.setDomiciliation(jsonParser.getValueAsString(null));
    } else if ("enZoneSepa".equals(fieldName)) {
      instance.setEnZoneSepa(jsonParser.getValueAsBoolean());
    } else if ("iban".equals(fieldName)) {
      instance.setIban(jsonParser.getValueAsString(null));
    } else if ("libelleDeviseReglement".equals(fieldName)) {
      instance.setLibelleDeviseReglement(jsonParser.getValueAsString(null));
    } else if ("libellePays".equals(fieldName)) {
      instance.setLibellePays(jsonParser.getValueAsString(null));
    } else if ("titulaireCompte".equals(fieldName)) {
      instance.setTitulaireCompte(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(BankAccountDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCodeBic() != null) {
      jsonGenerator.writeStringField("codeBic", object.getCodeBic());
    }
    if (object.getCodeDeviseReglement() != null) {
      jsonGenerator.writeStringField("codeDeviseReglement", object.getCodeDeviseReglement());
    }
    if (object.getCodePays() != null) {
      jsonGenerator.writeStringField("codePays", object.getCodePays());
    }
    if (object.getDomiciliation() != null) {
      jsonGenerator.writeStringField("domiciliation", object.getDomiciliation());
    }
    jsonGenerator.writeBooleanField("enZoneSepa", object.getEnZoneSepa());
    if (object.getIban() != null) {
      jsonGenerator.writeStringField("iban", object.getIban());
    }
    if (object.getLibelleDeviseReglement() != null) {
      jsonGenerator.writeStringField("libelleDeviseReglement", object.getLibelleDeviseReglement());
    }
    if (object.getLibellePays() != null) {
      jsonGenerator.writeStringField("libellePays", object.getLibellePays());
    }
    if (object.getTitulaireCompte() != null) {
      jsonGenerator.writeStringField("titulaireCompte", object.getTitulaireCompte());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
