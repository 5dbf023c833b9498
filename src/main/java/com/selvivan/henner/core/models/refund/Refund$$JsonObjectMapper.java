/*
 * Converts Refund objects to and from JSON as a LoganSquare JsonMapper, using Jackson's streaming
 * parser and generator. parse walks one JSON object key by key and hands each value to parseField.
 * parseField matches the key against a fixed set of names and stores the converted value through
 * the matching Refund setter; keys it does not know are skipped. serialize writes the same key
 * names back, leaving out a null beneficiary, null strings and null lists, while numbers and
 * booleans are always written. The nested beneficiary and list items go through their own mappers,
 * and dates go through one shared LocalDateConverter, all held in static fields.
 */
package com.selvivan.henner.core.models.refund;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.utils.converters.LocalDateConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public final class Refund$$JsonObjectMapper extends JsonMapper<Refund> {
    /**
     * One converter instance serves all sixteen date keys in both directions. parseField casts
     * what it reads to LocalDate, and serialize hands it the key name so the converter writes the
     * field itself.
     */
    protected static final LocalDateConverter LOCAL_DATE_CONVERTER = new LocalDateConverter();
    /**
     * Looked up from LoganSquare once, when this class loads, and reused on every call for the
     * "ayantDroit" object in both parse and serialize.
     */
    private static final JsonMapper<Beneficiary> BENEFICIARY_MAPPER = LoganSquare.mapperFor(Beneficiary.class);
    /**
     * Shared by both item lists: it parses each array element and serializes each non-null
     * element.
     */
    private static final JsonMapper<GenericKeyValueItem> GENERIC_KEY_VALUE_ITEM_MAPPER = LoganSquare.mapperFor(GenericKeyValueItem.class);

    /**
     * Returns a new Refund filled from the object at the parser's position, or null when that
     * value is not an object. Keys absent from the JSON keep the Java defaults of a new Refund: 0,
     * 0.0f, false or null.
     */
    @Override
    public Refund parse(JsonParser jsonParser) throws IOException {
        Refund instance = new Refund();
        // A parser that has not been advanced yet has no current token, so the first token is read
        // here. A parser already sitting on a value, as when an enclosing mapper calls in, is used
        // as it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // For a non-object value skipChildren moves past a whole array and does nothing on a
        // scalar such as JSON null. Either way the caller's parser stays in step even though null
        // is returned.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each turn starts on a FIELD_NAME token, and the loop stops at the END_OBJECT closing
        // this object. The skipChildren at the end of each turn keeps the END_OBJECT of an ignored
        // nested object from being taken for this one.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the key onto its value, which is the token parseField reads.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips an object or array value that parseField ignored, for example an unknown key
            // holding {"a":1}. On a scalar, or on the closing token left after a nested value was
            // parsed, the call does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Assigns one value, read from the parser's current token, to the field for the given key.
     * Keys not listed here are ignored without moving the parser. Matching is exact and
     * case-sensitive, so "CodeActe" is dropped, and a key that appears twice keeps its later
     * value.
     */
    @Override
    public void parseField(Refund instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("ayantDroit".equals(fieldName)) {
            instance.setBeneficiary(BENEFICIARY_MAPPER.parse(jsonParser));
        } else if ("codeActe".equals(fieldName)) {
            // getValueAsString with a null default gives null for JSON null, an object or an
            // array. Other scalars give their text, so the number 5 becomes "5".
            instance.setCodeActe(jsonParser.getValueAsString((String) null));
        } else if ("codeDevise".equals(fieldName)) {
            instance.setCodeDevise(jsonParser.getValueAsString((String) null));
        } else if ("codeDeviseDepense".equals(fieldName)) {
            instance.setCodeDeviseDepense(jsonParser.getValueAsString((String) null));
        } else if ("codeFamilleActes".equals(fieldName)) {
            instance.setCodeFamilleActes(jsonParser.getValueAsString((String) null));
        } else if ("codeMoyenDePaiement".equals(fieldName)) {
            // Read as a double and narrowed to float; JSON null or text that is not a number gives
            // 0. Whole numbers above 16777216 are not all exact, for example 16777217 is stored as
            // 16777216.
            instance.setCodeMoyenDePaiement((float) jsonParser.getValueAsDouble());
        } else if ("commentaireGestion".equals(fieldName)) {
            instance.setCommentaireGestion(jsonParser.getValueAsString((String) null));
        } else if ("dateDebutSoins".equals(fieldName)) {
            // The cast requires the converter to return a LocalDate for this key and for the
            // fifteen other date keys below.
            instance.setDateDebutSoins((LocalDate) LOCAL_DATE_CONVERTER.readValue(jsonParser));
        } else if ("dateDecompteCreation".equals(fieldName)) {
            instance.setDateDecompteCreation((LocalDate) LOCAL_DATE_CONVERTER.readValue(jsonParser));
        } else if ("dateDecompteDeclarable".equals(fieldName)) {
            instance.setDateDecompteDeclarable((LocalDate) LOCAL_DATE_CONVERTER.readValue(jsonParser));
        } else if ("dateDecompteMiseAJour".equals(fieldName)) {
            instance.setDateDecompteMiseAJour((LocalDate) LOCAL_DATE_CONVERTER.readValue(jsonParser));
        } else if ("dateDecompteReception".equals(fieldName)) {
            instance.setDateDecompteReception((LocalDate) LOCAL_DATE_CONVERTER.readValue(jsonParser));
        } else if ("dateDecompteTraitement".equals(fieldName)) {
            instance.setDateDecompteTraitement((LocalDate) LOCAL_DATE_CONVERTER.readValue(jsonParser));
        } else if ("dateEmission".equals(fieldName)) {
            instance.setDateEmission((LocalDate) LOCAL_DATE_CONVERTER.readValue(jsonParser));
        } else if ("dateFinSoins".equals(fieldName)) {
            instance.setDateFinSoins((LocalDate) LOCAL_DATE_CONVERTER.readValue(jsonParser));
        } else if ("dateLotDecompteCreation".equals(fieldName)) {
            instance.setDateLotDecompteCreation((LocalDate) LOCAL_DATE_CONVERTER.readValue(jsonParser));
        } else if ("dateLotDecompteTraitement".equals(fieldName)) {
            instance.setDateLotDecompteTraitement((LocalDate) LOCAL_DATE_CONVERTER.readValue(jsonParser));
        } else if ("dateReglementEmission".equals(fieldName)) {
            instance.setDateReglementEmission((LocalDate) LOCAL_DATE_CONVERTER.readValue(jsonParser));
        } else if ("dateReglementLiberation".equals(fieldName)) {
            instance.setDateReglementLiberation((LocalDate) LOCAL_DATE_CONVERTER.readValue(jsonParser));
        } else if ("dateRelance1".equals(fieldName)) {
            instance.setDateRelance1((LocalDate) LOCAL_DATE_CONVERTER.readValue(jsonParser));
        } else if ("dateRelance2".equals(fieldName)) {
            instance.setDateRelance2((LocalDate) LOCAL_DATE_CONVERTER.readValue(jsonParser));
        } else if ("dateReleveEmission".equals(fieldName)) {
            instance.setDateReleveEmission((LocalDate) LOCAL_DATE_CONVERTER.readValue(jsonParser));
        } else if ("dateReleveLiberation".equals(fieldName)) {
            instance.setDateReleveLiberation((LocalDate) LOCAL_DATE_CONVERTER.readValue(jsonParser));
        } else if ("envoiPieceJustificativeElectroniquementPossible".equals(fieldName)) {
            // getValueAsBoolean gives false for JSON null and for text other than "true". It gives
            // true for a nonzero integer such as 1.
            instance.setEnvoiPieceJustificativeElectroniquementPossible(jsonParser.getValueAsBoolean());
        } else if ("estAAfficherAutresMutuelles".equals(fieldName)) {
            instance.setEstAAfficherAutresMutuelles(jsonParser.getValueAsBoolean());
        } else if ("estAAfficherRemboursementHenner".equals(fieldName)) {
            instance.setEstAAfficherRemboursementHenner(jsonParser.getValueAsBoolean());
        } else if ("estAAfficherResteACharge".equals(fieldName)) {
            instance.setEstAAfficherResteACharge(jsonParser.getValueAsBoolean());
        } else if ("estAAfficherSECU".equals(fieldName)) {
            instance.setEstAAfficherSECU(jsonParser.getValueAsBoolean());
        } else if ("identifiantDecompte".equals(fieldName)) {
            // getValueAsInt gives 0 for JSON null or for text that does not parse as a number.
            // After parsing, a missing identifier and a zero identifier look the same.
            instance.setIdentifiantDecompte(jsonParser.getValueAsInt());
        } else if ("identifiantDemandeRemboursement".equals(fieldName)) {
            instance.setIdentifiantDemandeRemboursement(jsonParser.getValueAsInt());
        } else if ("identifiantLigneActe".equals(fieldName)) {
            instance.setIdentifiantLigneActe(jsonParser.getValueAsInt());
        } else if ("identifiantReleve".equals(fieldName)) {
            instance.setIdentifiantReleve(jsonParser.getValueAsInt());
        } else if ("indicateurDecompteSS".equals(fieldName)) {
            instance.setIndicateurDecompteSS(jsonParser.getValueAsBoolean());
        } else if ("indicateurLigneActeRejete".equals(fieldName)) {
            instance.setIndicateurLigneActeRejete(jsonParser.getValueAsBoolean());
        } else if ("libelleActe".equals(fieldName)) {
            instance.setLibelleActe(jsonParser.getValueAsString((String) null));
        } else if ("libelleFamilleActes".equals(fieldName)) {
            instance.setLibelleFamilleActes(jsonParser.getValueAsString((String) null));
        } else if ("montantDepense".equals(fieldName)) {
            // Amounts are narrowed from double to float and keep about seven significant digits,
            // for example 123456.78 is stored as 123456.78125.
            instance.setMontantDepense((float) jsonParser.getValueAsDouble());
        } else if ("montantDepenseEnDeviseDepense".equals(fieldName)) {
            instance.setMontantDepenseEnDeviseDepense((float) jsonParser.getValueAsDouble());
        } else if ("montantReglement".equals(fieldName)) {
            instance.setMontantReglement((float) jsonParser.getValueAsDouble());
        } else if ("montantRembourseParAutresMutuelles".equals(fieldName)) {
            instance.setMontantRembourseParAutresMutuelles((float) jsonParser.getValueAsDouble());
        } else if ("montantRembourseParMutuelle".equals(fieldName)) {
            instance.setMontantRembourseParMutuelle((float) jsonParser.getValueAsDouble());
        } else if ("montantRembourseParSecuriteSociale".equals(fieldName)) {
            instance.setMontantRembourseParSecuriteSociale((float) jsonParser.getValueAsDouble());
        } else if ("pieceJustificativeManquante".equals(fieldName)) {
            instance.setPieceJustificativeManquante(jsonParser.getValueAsBoolean());
        } else if ("piecesJustificativesManquantes".equals(fieldName)) {
            // Only a JSON array fills the list; null or any other value stores null. So [] gives
            // an empty list while null gives no list at all.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<GenericKeyValueItem> collection1 = new ArrayList();
                // nextToken steps onto each element's first token before the item mapper reads it.
                // Every result, null included, is appended in JSON order until END_ARRAY.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(GENERIC_KEY_VALUE_ITEM_MAPPER.parse(jsonParser));
                }
                instance.setPiecesJustificativesManquantes(collection1);
            } else {
                instance.setPiecesJustificativesManquantes((List) null);
            }
        } else if ("piecesJustificativesTransmises".equals(fieldName)) {
            // Same handling as the piecesJustificativesManquantes branch above: an array becomes a
            // new ArrayList, and anything else stores null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<GenericKeyValueItem> collection1 = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(GENERIC_KEY_VALUE_ITEM_MAPPER.parse(jsonParser));
                }
                instance.setPiecesJustificativesTransmises(collection1);
            } else {
                instance.setPiecesJustificativesTransmises((List) null);
            }
        } else if ("resteACharge".equals(fieldName)) {
            instance.setResteACharge((float) jsonParser.getValueAsDouble());
        }
    }

    /**
     * Writes the Refund's fields as key/value pairs, in alphabetical key order. With
     * writeStartAndEnd false only the pairs are written, so a caller can place them inside an
     * object it has already opened. object must not be null, since its getters are called without
     * a check.
     */
    @Override
    public void serialize(Refund object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // The key is written only when a beneficiary is set. Its mapper is called with true, so it
        // writes its own braces after the key.
        if (object.getBeneficiary() != null) {
            jsonGenerator.writeFieldName("ayantDroit");
            BENEFICIARY_MAPPER.serialize(object.getBeneficiary(), jsonGenerator, true);
        }
        if (object.getCodeActe() != null) {
            jsonGenerator.writeStringField("codeActe", object.getCodeActe());
        }
        if (object.getCodeDevise() != null) {
            jsonGenerator.writeStringField("codeDevise", object.getCodeDevise());
        }
        if (object.getCodeDeviseDepense() != null) {
            jsonGenerator.writeStringField("codeDeviseDepense", object.getCodeDeviseDepense());
        }
        if (object.getCodeFamilleActes() != null) {
            jsonGenerator.writeStringField("codeFamilleActes", object.getCodeFamilleActes());
        }
        // Numeric and boolean fields have no null state, so they are written on every call. A
        // Refund parsed from JSON lacking this key still emits "codeMoyenDePaiement" with the
        // value 0.0.
        jsonGenerator.writeNumberField("codeMoyenDePaiement", object.getCodeMoyenDePaiement());
        if (object.getCommentaireGestion() != null) {
            jsonGenerator.writeStringField("commentaireGestion", object.getCommentaireGestion());
        }
        // Each date goes to the converter with its key name and true for writing that name.
        // Whether a null date produces a key at all is decided inside the converter, not here.
        LOCAL_DATE_CONVERTER.writeValue(object.getDateDebutSoins(), "dateDebutSoins", true, jsonGenerator);
        LOCAL_DATE_CONVERTER.writeValue(object.getDateDecompteCreation(), "dateDecompteCreation", true, jsonGenerator);
        LOCAL_DATE_CONVERTER.writeValue(object.getDateDecompteDeclarable(), "dateDecompteDeclarable", true, jsonGenerator);
        LOCAL_DATE_CONVERTER.writeValue(object.getDateDecompteMiseAJour(), "dateDecompteMiseAJour", true, jsonGenerator);
        LOCAL_DATE_CONVERTER.writeValue(object.getDateDecompteReception(), "dateDecompteReception", true, jsonGenerator);
        LOCAL_DATE_CONVERTER.writeValue(object.getDateDecompteTraitement(), "dateDecompteTraitement", true, jsonGenerator);
        LOCAL_DATE_CONVERTER.writeValue(object.getDateEmission(), "dateEmission", true, jsonGenerator);
        LOCAL_DATE_CONVERTER.writeValue(object.getDateFinSoins(), "dateFinSoins", true, jsonGenerator);
        LOCAL_DATE_CONVERTER.writeValue(object.getDateLotDecompteCreation(), "dateLotDecompteCreation", true, jsonGenerator);
        LOCAL_DATE_CONVERTER.writeValue(object.getDateLotDecompteTraitement(), "dateLotDecompteTraitement", true, jsonGenerator);
        LOCAL_DATE_CONVERTER.writeValue(object.getDateReglementEmission(), "dateReglementEmission", true, jsonGenerator);
        LOCAL_DATE_CONVERTER.writeValue(object.getDateReglementLiberation(), "dateReglementLiberation", true, jsonGenerator);
        LOCAL_DATE_CONVERTER.writeValue(object.getDateRelance1(), "dateRelance1", true, jsonGenerator);
        LOCAL_DATE_CONVERTER.writeValue(object.getDateRelance2(), "dateRelance2", true, jsonGenerator);
        LOCAL_DATE_CONVERTER.writeValue(object.getDateReleveEmission(), "dateReleveEmission", true, jsonGenerator);
        LOCAL_DATE_CONVERTER.writeValue(object.getDateReleveLiberation(), "dateReleveLiberation", true, jsonGenerator);
        jsonGenerator.writeBooleanField("envoiPieceJustificativeElectroniquementPossible", object.isEnvoiPieceJustificativeElectroniquementPossible());
        jsonGenerator.writeBooleanField("estAAfficherAutresMutuelles", object.isEstAAfficherAutresMutuelles());
        jsonGenerator.writeBooleanField("estAAfficherRemboursementHenner", object.isEstAAfficherRemboursementHenner());
        jsonGenerator.writeBooleanField("estAAfficherResteACharge", object.isEstAAfficherResteACharge());
        jsonGenerator.writeBooleanField("estAAfficherSECU", object.isEstAAfficherSECU());
        jsonGenerator.writeNumberField("identifiantDecompte", object.getIdentifiantDecompte());
        jsonGenerator.writeNumberField("identifiantDemandeRemboursement", object.getIdentifiantDemandeRemboursement());
        jsonGenerator.writeNumberField("identifiantLigneActe", object.getIdentifiantLigneActe());
        jsonGenerator.writeNumberField("identifiantReleve", object.getIdentifiantReleve());
        jsonGenerator.writeBooleanField("indicateurDecompteSS", object.isIndicateurDecompteSS());
        jsonGenerator.writeBooleanField("indicateurLigneActeRejete", object.isIndicateurLigneActeRejete());
        if (object.getLibelleActe() != null) {
            jsonGenerator.writeStringField("libelleActe", object.getLibelleActe());
        }
        if (object.getLibelleFamilleActes() != null) {
            jsonGenerator.writeStringField("libelleFamilleActes", object.getLibelleFamilleActes());
        }
        jsonGenerator.writeNumberField("montantDepense", object.getMontantDepense());
        jsonGenerator.writeNumberField("montantDepenseEnDeviseDepense", object.getMontantDepenseEnDeviseDepense());
        jsonGenerator.writeNumberField("montantReglement", object.getMontantReglement());
        jsonGenerator.writeNumberField("montantRembourseParAutresMutuelles", object.getMontantRembourseParAutresMutuelles());
        jsonGenerator.writeNumberField("montantRembourseParMutuelle", object.getMontantRembourseParMutuelle());
        jsonGenerator.writeNumberField("montantRembourseParSecuriteSociale", object.getMontantRembourseParSecuriteSociale());
        jsonGenerator.writeBooleanField("pieceJustificativeManquante", object.isPieceJustificativeManquante());
        // A null list leaves the key out, while an empty list writes []. Null elements are
        // skipped, so a list [a, null, b] is written with two items and parses back as a list of
        // two.
        List<GenericKeyValueItem> lista = object.getPiecesJustificativesManquantes();
        if (lista != null) {
            jsonGenerator.writeFieldName("piecesJustificativesManquantes");
            jsonGenerator.writeStartArray();
            for (GenericKeyValueItem genericKeyValueItem : lista) {
                if (genericKeyValueItem != null) {
                    GENERIC_KEY_VALUE_ITEM_MAPPER.serialize(genericKeyValueItem, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<GenericKeyValueItem> lista2 = object.getPiecesJustificativesTransmises();
        if (lista2 != null) {
            jsonGenerator.writeFieldName("piecesJustificativesTransmises");
            jsonGenerator.writeStartArray();
            for (GenericKeyValueItem genericKeyValueItem : lista2) {
                if (genericKeyValueItem != null) {
                    GENERIC_KEY_VALUE_ITEM_MAPPER.serialize(genericKeyValueItem, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // The closing brace is written only when this call also wrote the opening one, keeping
        // both writeStartAndEnd cases balanced.
        jsonGenerator.writeNumberField("resteACharge", object.getResteACharge());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
