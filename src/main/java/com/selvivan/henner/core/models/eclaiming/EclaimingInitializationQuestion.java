package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One setup question. Its int fields default to 0 when their keys are missing, so 0 cannot be told
 * apart from absent.
 */
@JsonObject
public class EclaimingInitializationQuestion {

    @JsonField(name = "identifiant")
    private int identifier;

    @JsonField(name = "libelle")
    private String label;

    @JsonField(name = "rang")
    private int rank;

    @JsonField(name = "precision")
    private String precision;

    @JsonField(name = "pieceAJoindre")
    private String requiredAttachment;

    /**
     * Read and written through the nested converter on EclaimingQuestionType, not through default
     * enum handling.
     */
    @JsonField(name = "typeReponseAttendu",
            typeConverter = EclaimingQuestionType.EclaimingSubQuestionTypeConverter.class)
    private EclaimingQuestionType expectedAnswerType;

    /**
     * An int here, unlike the String "sousQuestion" in EclaimingQuestion, although the JSON key is
     * the same.
     */
    @JsonField(name = "sousQuestion")
    private int subQuestion;

    /**
     * @return the identifier
     */
    public int getIdentifier() {
        return identifier;
    }

    /**
     * @param identifier the identifier to set
     */
    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    /**
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * @param label the label to set
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * @return the rank
     */
    public int getRank() {
        return rank;
    }

    /**
     * @param rank the rank to set
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * @return the precision
     */
    public String getPrecision() {
        return precision;
    }

    /**
     * @param precision the precision to set
     */
    public void setPrecision(String precision) {
        this.precision = precision;
    }

    /**
     * @return the requiredAttachment
     */
    public String getRequiredAttachment() {
        return requiredAttachment;
    }

    /**
     * @param requiredAttachment the requiredAttachment to set
     */
    public void setRequiredAttachment(String requiredAttachment) {
        this.requiredAttachment = requiredAttachment;
    }

    /**
     * @return the expectedAnswerType
     */
    public EclaimingQuestionType getExpectedAnswerType() {
        return expectedAnswerType;
    }

    /**
     * @param expectedAnswerType the expectedAnswerType to set
     */
    public void setExpectedAnswerType(EclaimingQuestionType expectedAnswerType) {
        this.expectedAnswerType = expectedAnswerType;
    }

    /**
     * @return the subQuestion
     */
    public int getSubQuestion() {
        return subQuestion;
    }

    /**
     * @param subQuestion the subQuestion to set
     */
    public void setSubQuestion(int subQuestion) {
        this.subQuestion = subQuestion;
    }
}
