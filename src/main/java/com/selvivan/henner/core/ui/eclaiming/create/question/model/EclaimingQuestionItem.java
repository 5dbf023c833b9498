/*
 * Immutable state of one yes/no question in the question step, carrying both the top answer and
 * everything needed to draw its sub-question. The questionId is the value the step listener's
 * callbacks report back. All fields are set once in the constructor and only read through getters,
 * so a changed answer means building a new item.
 */
package com.selvivan.henner.core.ui.eclaiming.create.question.model;

import com.selvivan.henner.core.models.eclaiming.EclaimingQuestionType;

/**
 * A question of the question step (a yes/no switch) with what its sub-question asks when the
 * answer is yes.
 */
public final class EclaimingQuestionItem {

    private final int questionId;
    private final String label;
    /**
     * The top switch's state only; the sub-question's own switch answer travels in
     * subQuestionValue as "true" or "false", not here.
     */
    private final boolean checked;
    private final EclaimingQuestionType subQuestionType;
    private final String subQuestionLabel;
    private final String subQuestionValue;
    /**
     * A count, not an identifier: zero when no file is attached.
     */
    private final int subQuestionAttachment;

    /**
     * @param subQuestionType       null when a yes needs nothing more
     * @param subQuestionValue      the answer as shown: a text, a date, "true"/"false" for a switch,
     *                              the expected document for a file; null when none
     * @param subQuestionAttachment how many files are attached to a file sub-question
     */
    public EclaimingQuestionItem(int questionId, String label, boolean checked, EclaimingQuestionType subQuestionType,
                                 String subQuestionLabel, String subQuestionValue, int subQuestionAttachment) {
        this.questionId = questionId;
        this.label = label;
        this.checked = checked;
        this.subQuestionType = subQuestionType;
        this.subQuestionLabel = subQuestionLabel;
        this.subQuestionValue = subQuestionValue;
        this.subQuestionAttachment = subQuestionAttachment;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public EclaimingQuestionType getSubQuestionType() {
        return subQuestionType;
    }

    public String getSubQuestionLabel() {
        return subQuestionLabel;
    }

    public String getSubQuestionValue() {
        return subQuestionValue;
    }

    public int getSubQuestionAttachment() {
        return subQuestionAttachment;
    }
}
