/*
 * Translates an EclaimingQuestion to and from JSON. parse walks the object and parseField stores
 * each recognised key, reading the date answer through a shared LocalDateConverter and the field
 * type through a shared FormFieldTypeConverter. serialize writes the string keys only when they
 * are non-null and always writes the boolean libelleFichier. It also always hands reponseDate and
 * typeInformationComplementaire to their converters, whatever their value.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EclaimingQuestion$$JsonObjectMapper extends JsonMapper<EclaimingQuestion> {

    /**
     * One converter shared by all calls, used to read and write the reponseDate value.
     */
    protected static final com.selvivan.henner.core.utils.converters.LocalDateConverter localDateConverter = new com.selvivan.henner.core.utils.converters.LocalDateConverter();

    /**
     * Shared converter for typeInformationComplementaire, used in both directions.
     */
    protected static final FormFieldType.FormFieldTypeConverter formFieldTypeConverter = new FormFieldType.FormFieldTypeConverter();

    @Override
    public EclaimingQuestion parse(JsonParser jsonParser) throws IOException {
        EclaimingQuestion instance = new EclaimingQuestion();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input, such as JSON null, returns null; skipChildren first moves past an
        // array value.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips an unread object or array left by an unknown key, so the next nextToken lands
            // on the following field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(EclaimingQuestion instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("identifiantQuestion".equals(fieldName)) {
            // The id is kept as text, so a numeric value like 42 is stored as "42".
            instance.setQuestionId(jsonParser.getValueAsString(null));
        } else if ("libelleFichier".equals(fieldName)) {
            // getValueAsBoolean gives true for a JSON true and false for a JSON null. A key that
            // is never sent leaves the field false.
            instance.setFileAttached(jsonParser.getValueAsBoolean());
        } else if ("preQuestion".equals(fieldName)) {
            instance.setPreQuestion(jsonParser.getValueAsString(null));
        } else if ("reponseDate".equals(fieldName)) {
            instance.setAnswerDate(localDateConverter.readValue(jsonParser));
        } else if ("reponsePreQuestion".equals(fieldName)) {
            instance.setPreQuestionAnswer(jsonParser.getValueAsString(null));
        } else if ("reponseTextarea".equals(fieldName)) {
            instance.setTextAnswer(jsonParser.getValueAsString(null));
        } else if ("sousQuestion".equals(fieldName)) {
            instance.setSubQuestion(jsonParser.getValueAsString(null));
        } else if ("typeInformationComplementaire".equals(fieldName)) {
            // The converter's result is cast to FormFieldType before it is stored.
            instance.setInfoType((FormFieldType) formFieldTypeConverter.parse(jsonParser));
        }
    }

    @Override
    public void serialize(EclaimingQuestion object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getQuestionId() != null) {
            jsonGenerator.writeStringField("identifiantQuestion", object.getQuestionId());
        }
        // A primitive boolean has no null state, so the key is always written, as false when never
        // set.
        jsonGenerator.writeBooleanField("libelleFichier", object.isFileAttached());
        if (object.getPreQuestion() != null) {
            jsonGenerator.writeStringField("preQuestion", object.getPreQuestion());
        }

        // Passed even when the date is null; the converter receives the key and the flag telling
        // it to write that key.
        localDateConverter.writeValue(object.getAnswerDate(), "reponseDate", true, jsonGenerator);
        if (object.getPreQuestionAnswer() != null) {
            jsonGenerator.writeStringField("reponsePreQuestion", object.getPreQuestionAnswer());
        }
        if (object.getTextAnswer() != null) {
            jsonGenerator.writeStringField("reponseTextarea", object.getTextAnswer());
        }
        if (object.getSubQuestion() != null) {
            jsonGenerator.writeStringField("sousQuestion", object.getSubQuestion());
        }
        // As with the date, the converter is given the key and produces the output for the stored
        // type, null included.
        formFieldTypeConverter.serialize(object.getInfoType(), "typeInformationComplementaire", true, jsonGenerator);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
