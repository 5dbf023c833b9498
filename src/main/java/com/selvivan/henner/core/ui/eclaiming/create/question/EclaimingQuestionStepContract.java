/*
 * Pairs the question step's presenter and view. The presenter takes every input event: those of
 * the question, sub-question and terms listeners, plus the date and attachment calls. It answers
 * by pushing a whole EclaimingQuestionsStepViewModel through setQuestions.
 */
package com.selvivan.henner.core.ui.eclaiming.create.question;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.ui.eclaiming.create.form.listener.EclaimingTermsListener;
import com.selvivan.henner.core.ui.eclaiming.create.question.listener.EclaimingQuestionStepListener;
import com.selvivan.henner.core.ui.eclaiming.create.question.model.EclaimingQuestionsStepViewModel;

import org.joda.time.LocalDate;

/**
 * Contract of the question step, the last step of an e-claim with questions: yes/no questions
 * whose sub-question (a switch, a date, a text or a file) follows a yes, and the terms.
 */
public interface EclaimingQuestionStepContract {

    /**
     * Folding the listeners into the Presenter lets the fragment pass the same presenter object
     * wherever the epoxy controller expects a listener.
     */
    interface Presenter extends BasePresenter, EclaimingQuestionStepListener, EclaimingTermsListener {

        /**
         * The date picked for the question's sub-question.
         */
        void onDateSelected(int questionId, LocalDate date);

        /**
         * Opens the attachments of a file sub-question's group from the camera or the files.
         */
        void addAttachment(int attachmentGroupId, int requestCode);
    }

    interface View extends AppView<Presenter> {

        void setQuestions(EclaimingQuestionsStepViewModel eclaimingQuestionsStepViewModel);
    }
}
