/*
 * Converts an EclaimingCreation, a subclass of EclaimingDetails, to and from JSON with Jackson's
 * streaming API. parse walks the object's keys and calls parseField. parseField handles the
 * subclass's own keys and forwards every other key to the EclaimingDetails mapper, so inherited
 * properties are filled on the same instance. serialize writes the subclass's properties and then
 * asks the parent mapper to append its fields inside the same object. Nested types go through
 * LoganSquare mappers kept in static fields, and the step code goes through its own converter.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.eclaiming.request.EclaimingAffiliateUpdateRequest;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.models.resMed.DocumentPDF;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EclaimingCreation$$JsonObjectMapper extends JsonMapper<EclaimingCreation> {
  private static final JsonMapper<EclaimingDetails> parentObjectMapper = LoganSquare.mapperFor(EclaimingDetails.class);
  /**
   * A single converter instance serves the codeEtape key in both directions.
   */
  protected static final EclaimingStep.EclaimingStepConverter ECLAIMING_STEP_CONVERTER = new EclaimingStep.EclaimingStepConverter();

  private static final JsonMapper<DocumentPDF> DOCUMENT_PDF_MAPPER = LoganSquare.mapperFor(DocumentPDF.class);
  private static final JsonMapper<Beneficiary> BENEFICIARY_MAPPER = LoganSquare.mapperFor(Beneficiary.class);
  private static final JsonMapper<Attachment> ATTACHMENT_MAPPER = LoganSquare.mapperFor(Attachment.class);
  private static final JsonMapper<EclaimingQuestion> QUESTION_MAPPER = LoganSquare.mapperFor(EclaimingQuestion.class);
  private static final JsonMapper<EclaimingAffiliateUpdateRequest> AFFILIATE_MAPPER = LoganSquare.mapperFor(EclaimingAffiliateUpdateRequest.class);

  @Override
  public EclaimingCreation parse(JsonParser jsonParser) throws IOException {
    EclaimingCreation instance = new EclaimingCreation();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each value is handed to parseField, and skipChildren then steps past any container left
    // unread, so a nested value that was not consumed cannot throw the key loop off.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EclaimingCreation instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("affilie".equals(fieldName)) {
      // A non-object value leaves affiliate null, because the nested mapper returns null for it.
      instance.setAffiliate(AFFILIATE_MAPPER.parse(jsonParser));
    } else if ("ayantsDroit".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Beneficiary> collection1 = new ArrayList<Beneficiary>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Beneficiary item1 = BENEFICIARY_MAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setBeneficiaries(collection1);
      } else {
        instance.setBeneficiaries((List<Beneficiary>) null);
      }
    } else if ("codeDeviseSeuilMaximalPourEnvoiPiecesElectroniquement".equals(fieldName)) {
      instance.setThresholdCurrencyCode(jsonParser.getValueAsString((String) null));
    } else if ("codeEtape".equals(fieldName)) {
      // The shared converter turns the raw value into the step. The same converter writes
      // codeEtape back out in serialize.
      instance.setStepCode((EclaimingStep) ECLAIMING_STEP_CONVERTER.parse(jsonParser));
    } else if ("documentRecapitulatif".equals(fieldName)) {
      instance.setSummaryDocument(DOCUMENT_PDF_MAPPER.parse(jsonParser));
    } else if ("documents".equals(fieldName)) {
      // Each element is parsed by the attachment mapper. A non-array value, such as null, sets
      // attachments to null rather than to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Attachment> collection1 = new ArrayList<Attachment>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Attachment item1 = ATTACHMENT_MAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setAttachments(collection1);
      } else {
        instance.setAttachments((List<Attachment>) null);
      }
    } else if ("forcerPassageFacture".equals(fieldName)) {
      instance.setForceInvoice(jsonParser.getValueAsBoolean());
    } else if ("montantSeuilMaximalPourEnvoiPiecesElectroniquement".equals(fieldName)) {
      // A JSON null gives a null Float, so a null value and a missing key both leave the threshold
      // unset. Any other token goes through getValueAsDouble, so 150 becomes 150.0f and a
      // non-numeric string becomes 0.0f.
      instance.setElectronicSubmissionThreshold(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? new Float(jsonParser.getValueAsDouble()) : null);
    } else if ("questions".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<EclaimingQuestion> collection1 = new ArrayList<EclaimingQuestion>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          EclaimingQuestion item1 = QUESTION_MAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setQuestions(collection1);
      } else {
        instance.setQuestions((List<EclaimingQuestion>) null);
      }
    } else {
      // Every key not claimed above, including unknown keys, goes to the EclaimingDetails mapper,
      // so inherited properties are set on this same instance.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EclaimingCreation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getAffiliate() != null) {
      jsonGenerator.writeFieldName("affilie");
      AFFILIATE_MAPPER.serialize(object.getAffiliate(), jsonGenerator, true);
    }

    List<Beneficiary> lista = object.getBeneficiaries();
    if (lista != null) {
      jsonGenerator.writeFieldName("ayantsDroit");
      jsonGenerator.writeStartArray();
      for (Beneficiary beneficiary : lista) {
        if (beneficiary != null) {
          BENEFICIARY_MAPPER.serialize(beneficiary, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getThresholdCurrencyCode() != null) {
      jsonGenerator.writeStringField("codeDeviseSeuilMaximalPourEnvoiPiecesElectroniquement", object.getThresholdCurrencyCode());
    }

    // Unlike the other references, this is called without a null check, so the converter itself
    // decides what to write when the step is null.
    ECLAIMING_STEP_CONVERTER.serialize(object.getStepCode(), "codeEtape", true, jsonGenerator);

    if (object.getSummaryDocument() != null) {
      jsonGenerator.writeFieldName("documentRecapitulatif");
      DOCUMENT_PDF_MAPPER.serialize(object.getSummaryDocument(), jsonGenerator, true);
    }

    List<Attachment> lista1 = object.getAttachments();
    if (lista1 != null) {
      jsonGenerator.writeFieldName("documents");
      jsonGenerator.writeStartArray();
      // Null attachments are dropped from the written array, just as null beneficiaries are above.
      for (Attachment attachment : lista1) {
        if (attachment != null) {
          ATTACHMENT_MAPPER.serialize(attachment, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Written on every call, so false is sent explicitly.
    jsonGenerator.writeBooleanField("forcerPassageFacture", object.isForceInvoice());

    // Written only when set, so a null threshold is omitted rather than sent as a JSON null.
    if (object.getElectronicSubmissionThreshold() != null) {
      jsonGenerator.writeNumberField("montantSeuilMaximalPourEnvoiPiecesElectroniquement", object.getElectronicSubmissionThreshold().floatValue());
    }

    List<EclaimingQuestion> lista2 = object.getQuestions();
    if (lista2 != null) {
      jsonGenerator.writeFieldName("questions");
      jsonGenerator.writeStartArray();
      for (EclaimingQuestion eclaimingquestion : lista2) {
        if (eclaimingquestion != null) {
          QUESTION_MAPPER.serialize(eclaimingquestion, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false makes the parent mapper write its fields without braces, inside the object
    // opened above. The closing brace below must therefore come after this call.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
