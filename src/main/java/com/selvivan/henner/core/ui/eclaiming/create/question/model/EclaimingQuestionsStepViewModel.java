/*
 * Immutable state of the whole question step: its questions in display order and whether the terms
 * are accepted. The list is kept as passed rather than copied.
 */
package com.selvivan.henner.core.ui.eclaiming.create.question.model;

import java.util.List;

/**
 * The question step: its questions, in order, and the terms.
 */
public final class EclaimingQuestionsStepViewModel {

    private final List<EclaimingQuestionItem> questions;
    private final boolean termsAccepted;

    public EclaimingQuestionsStepViewModel(List<EclaimingQuestionItem> questions, boolean termsAccepted) {
        this.questions = questions;
        this.termsAccepted = termsAccepted;
    }

    public List<EclaimingQuestionItem> getQuestions() {
        return questions;
    }

    public boolean isTermsAccepted() {
        return termsAccepted;
    }
}
