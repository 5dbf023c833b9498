package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.utils.converters.LocalDateConverter;

import org.joda.time.LocalDate;

/**
 * One answered claim question. Only some answer fields are set, depending on the question.
 */
@JsonObject
public class EclaimingQuestion {

    /**
     * Unique identifier of the question.
     */
    @JsonField(name = "identifiantQuestion")
    private String questionId;

    /**
     * Read through FormFieldTypeConverter, whose handling of unknown codes decides the value.
     */
    @JsonField(name = "typeInformationComplementaire", typeConverter = FormFieldType.FormFieldTypeConverter.class)
    private FormFieldType infoType;

    /**
     * Static question.
     */
    @JsonField(name = "preQuestion")
    private String preQuestion;

    /**
     * Sub-question under the static question.
     */
    @JsonField(name = "sousQuestion")
    private String subQuestion;

    /**
     * Read as a boolean from the JSON key "libelleFichier". A missing key or a JSON null leaves it
     * false.
     */
    @JsonField(name = "libelleFichier")
    private boolean fileAttached;

    /**
     * Answer to the static question.
     */
    @JsonField(name = "reponsePreQuestion")
    private String preQuestionAnswer;

    /**
     * Answer to the question (date).
     */
    @JsonField(name = "reponseDate", typeConverter = LocalDateConverter.class)
    private LocalDate answerDate;

    /**
     * Answer to the question (text).
     */
    @JsonField(name = "reponseTextarea")
    private String textAnswer;

    /**
     * @return the questionId
     */
    public String getQuestionId() {
        return questionId;
    }

    /**
     * @param questionId the questionId to set
     */
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * @return the infoType
     */
    public FormFieldType getInfoType() {
        return infoType;
    }

    /**
     * @param infoType the infoType to set
     */
    public void setInfoType(FormFieldType infoType) {
        this.infoType = infoType;
    }

    /**
     * @return the preQuestion
     */
    public String getPreQuestion() {
        return preQuestion;
    }

    /**
     * @param preQuestion the preQuestion to set
     */
    public void setPreQuestion(String preQuestion) {
        this.preQuestion = preQuestion;
    }

    /**
     * @return the subQuestion
     */
    public String getSubQuestion() {
        return subQuestion;
    }

    /**
     * @param subQuestion the subQuestion to set
     */
    public void setSubQuestion(String subQuestion) {
        this.subQuestion = subQuestion;
    }

    /**
     * @return the fileAttached
     */
    public boolean isFileAttached() {
        return fileAttached;
    }

    /**
     * @param fileAttached the fileAttached to set
     */
    public void setFileAttached(boolean fileAttached) {
        this.fileAttached = fileAttached;
    }

    /**
     * @return the preQuestionAnswer
     */
    public String getPreQuestionAnswer() {
        return preQuestionAnswer;
    }

    /**
     * @param preQuestionAnswer the preQuestionAnswer to set
     */
    public void setPreQuestionAnswer(String preQuestionAnswer) {
        this.preQuestionAnswer = preQuestionAnswer;
    }

    /**
     * @return the answerDate
     */
    public LocalDate getAnswerDate() {
        return answerDate;
    }

    /**
     * @param answerDate the answerDate to set
     */
    public void setAnswerDate(LocalDate answerDate) {
        this.answerDate = answerDate;
    }

    /**
     * @return the textAnswer
     */
    public String getTextAnswer() {
        return textAnswer;
    }

    /**
     * @param textAnswer the textAnswer to set
     */
    public void setTextAnswer(String textAnswer) {
        this.textAnswer = textAnswer;
    }

}
