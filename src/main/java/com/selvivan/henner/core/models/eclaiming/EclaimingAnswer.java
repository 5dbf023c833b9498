/*
 * Holds one answer to a question as read from and written to JSON. It has slots for a yes/no
 * value, a date, free text, a precision string with its type, and an attached file. Nothing here
 * links the slots to each other, so which ones are filled depends on the callers and on the JSON
 * received.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.utils.converters.LocalDateConverter;

import org.joda.time.LocalDate;

@JsonObject
public class EclaimingAnswer {
    /**
     * Key "identifiantQuestion"; 0 when missing or not numeric.
     */
    @JsonField
    private int questionId;

    /**
     * Key "reponseQuestion", an int separate from questionId; it is also 0 when unset and is
     * always serialized.
     */
    @JsonField
    private int answerQuestion;

    @JsonField
    private String precisionType;

    /**
     * Primitive, so an absent answer is false and is still written on serialize.
     */
    @JsonField
    private boolean answerYesNo;

    /**
     * Converted by LocalDateConverter rather than parsed as a plain string.
     */
    @JsonField(typeConverter = LocalDateConverter.class)
    private LocalDate answerDate;

    @JsonField
    private String answerText;

    /**
     * Nested Attachment object, read and written by its own mapper; a null value leaves the key
     * out.
     */
    @JsonField
    private Attachment answerFile;

    @JsonField
    private String answerPrecision;


    public int getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(final int questionId) {
        this.questionId = questionId;
    }

    public int getAnswerQuestion() {
        return this.answerQuestion;
    }

    public void setAnswerQuestion(final int answerQuestion) {
        this.answerQuestion = answerQuestion;
    }

    public String getPrecisionType() {
        return this.precisionType;
    }

    public void setPrecisionType(final String precisionType) {
        this.precisionType = precisionType;
    }

    public boolean isAnswerYesNo() {
        return this.answerYesNo;
    }

    public void setAnswerYesNo(final boolean answerYesNo) {
        this.answerYesNo = answerYesNo;
    }

    public LocalDate getAnswerDate() {
        return this.answerDate;
    }

    public void setAnswerDate(final LocalDate answerDate) {
        this.answerDate = answerDate;
    }

    public String getAnswerText() {
        return this.answerText;
    }

    public void setAnswerText(final String answerText) {
        this.answerText = answerText;
    }

    public Attachment getAnswerFile() {
        return this.answerFile;
    }

    public void setAnswerFile(final Attachment answerFile) {
        this.answerFile = answerFile;
    }

    public String getAnswerPrecision() {
        return this.answerPrecision;
    }

    public void setAnswerPrecision(final String answerPrecision) {
        this.answerPrecision = answerPrecision;
    }
}
