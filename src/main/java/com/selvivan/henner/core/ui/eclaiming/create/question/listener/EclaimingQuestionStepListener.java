/*
 * Callbacks the question step fires as the user toggles a question, answers its sub-question by
 * switch or by text, and finally validates the step.
 */
package com.selvivan.henner.core.ui.eclaiming.create.question.listener;

/**
 * The answers of the question step; the id is always the top question's id.
 */
public interface EclaimingQuestionStepListener {

    void onQuestionChecked(int questionId, boolean isChecked);

    /**
     * The switch of the question's sub-question.
     */
    void onSubQuestionChecked(int questionId, boolean isChecked);

    /**
     * The text typed for the question's sub-question.
     */
    void onStepChanged(int questionId, String value);

    void onValidateClicked();
}
