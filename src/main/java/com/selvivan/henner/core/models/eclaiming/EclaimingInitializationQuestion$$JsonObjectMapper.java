/*
 * Reads and writes an EclaimingInitializationQuestion as a JSON object. parse drives the field
 * loop and parseField assigns each known key. identifiant, rang and sousQuestion map to primitive
 * ints, libelle, pieceAJoindre and precision to strings, and typeReponseAttendu goes through a
 * shared EclaimingSubQuestionTypeConverter in both directions. Serializing always emits the three
 * integers, so a question read without them is written back with 0.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EclaimingInitializationQuestion$$JsonObjectMapper extends JsonMapper<EclaimingInitializationQuestion> {

    /**
     * Static, so one converter instance serves all reading and writing of typeReponseAttendu.
     */
    protected static final EclaimingQuestionType.EclaimingSubQuestionTypeConverter eclaimingSubQuestionTypeConverter = new EclaimingQuestionType.EclaimingSubQuestionTypeConverter();

    @Override
    public EclaimingInitializationQuestion parse(JsonParser jsonParser) throws IOException {
        EclaimingInitializationQuestion instance = new EclaimingInitializationQuestion();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Returns null, not an empty question, when the value is not an object. skipChildren first
        // passes over an array so the outer stream stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Consumes the rest of an unknown key's object or array value; it does nothing after
            // scalar values.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(EclaimingInitializationQuestion instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("identifiant".equals(fieldName)) {
            // getValueAsInt turns JSON null or non-numeric text into 0 and a numeric string such
            // as "7" into 7. A stored 0 may therefore come from null, a missing key or a real 0.
            instance.setIdentifier(jsonParser.getValueAsInt());
        } else if ("libelle".equals(fieldName)) {
            instance.setLabel(jsonParser.getValueAsString(null));
        } else if ("pieceAJoindre".equals(fieldName)) {
            instance.setRequiredAttachment(jsonParser.getValueAsString(null));
        } else if ("precision".equals(fieldName)) {
            instance.setPrecision(jsonParser.getValueAsString(null));
        } else if ("rang".equals(fieldName)) {
            instance.setRank(jsonParser.getValueAsInt());
        } else if ("sousQuestion".equals(fieldName)) {
            instance.setSubQuestion(jsonParser.getValueAsInt());
        } else if ("typeReponseAttendu".equals(fieldName)) {
            // Delegates to the converter with the parser positioned on the value token.
            instance.setExpectedAnswerType(eclaimingSubQuestionTypeConverter.parse(jsonParser));
        }
    }

    @Override
    public void serialize(EclaimingInitializationQuestion object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitive ints have no null state, so identifiant, rang and sousQuestion are written
        // every time.
        jsonGenerator.writeNumberField("identifiant", object.getIdentifier());
        if (object.getLabel() != null) {
            jsonGenerator.writeStringField("libelle", object.getLabel());
        }

        if (object.getRequiredAttachment() != null) {
            jsonGenerator.writeStringField("pieceAJoindre", object.getRequiredAttachment());
        }

        if (object.getPrecision() != null) {
            jsonGenerator.writeStringField("precision", object.getPrecision());
        }
        jsonGenerator.writeNumberField("rang", object.getRank());
        jsonGenerator.writeNumberField("sousQuestion", object.getSubQuestion());
        // Called even when the type is null; the converter gets the key and the flag telling it to
        // write that key.
        eclaimingSubQuestionTypeConverter.serialize(object.getExpectedAnswerType(), "typeReponseAttendu", true, jsonGenerator);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
