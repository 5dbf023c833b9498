/*
 * Drives the question step from the e-claim manager's question list. render rebuilds every row
 * after each relevant change. It ranks the top questions, pairs each with what a yes asks, reads
 * the stored value and file count, and pushes the whole view model. Inputs are written straight
 * into the managers, with a render only where the shown state changes. onValidateClicked walks the
 * same top questions to assemble answers and files, then hands them to EclaimingSender.
 */
package com.selvivan.henner.core.ui.eclaiming.create.question;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.models.eclaiming.EclaimingAnswer;
import com.selvivan.henner.core.models.eclaiming.EclaimingInitializationQuestion;
import com.selvivan.henner.core.models.eclaiming.EclaimingQuestionType;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentManager;
import com.selvivan.henner.core.ui.eclaiming.create.EclaimingSender;
import com.selvivan.henner.core.ui.eclaiming.create.question.model.EclaimingQuestionItem;
import com.selvivan.henner.core.ui.eclaiming.create.question.model.EclaimingQuestionsStepViewModel;
import com.selvivan.henner.core.ui.helpers.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Presenter of the question step. The questions come from the e-claim's initialization: a top
 * question (sub-question 0) is a yes/no switch; a question whose sub-question is another one's id
 * is asked when that one is answered yes (a top question that is not a switch asks itself). The
 * answers live in the {@link EclaimingManager} (keyed by the top question), the files of a file
 * sub-question in the {@link AttachmentManager} under group {@link #FILE_GROUP_OFFSET} + the top
 * question's id. Validating checks that every yes has its sub-answer, then sends the e-claim.
 */
public final class EclaimingQuestionStepPresenter extends MvpPresenter<Navigator, EclaimingQuestionStepContract.View>
        implements EclaimingQuestionStepContract.Presenter {

    /**
     * Attachment group of a file sub-question: this offset plus the top question's id.
     */
    public static final int FILE_GROUP_OFFSET = 100;

    private final EclaimingManager eclaimingManager;
    private final AttachmentManager attachmentManager;
    private final DateFormatter dateFormatter;

    public EclaimingQuestionStepPresenter(EclaimingQuestionStepContract.View view, Navigator navigator, EclaimingManager eclaimingManager,
                                          AttachmentManager attachmentManager, ReimbursementTagManager reimbursementTagManager,
                                          DateFormatter dateFormatter) {
        super(view, navigator);
        this.eclaimingManager = eclaimingManager;
        this.attachmentManager = attachmentManager;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public void resume() {
        super.resume();
        render();
    }

    /**
     * @return the top questions, by rank
     */
    private List<EclaimingInitializationQuestion> topQuestions() {
        List<EclaimingInitializationQuestion> questions = new ArrayList<>();
        for (EclaimingInitializationQuestion question : eclaimingManager.getQuestions()) {
            if (question.getSubQuestion() == 0) {
                questions.add(question);
            }
        }
        // Integer.compare avoids the overflow that subtracting ranks could cause; equal ranks keep
        // their input order, because Collections.sort is stable.
        Collections.sort(questions, new Comparator<EclaimingInitializationQuestion>() {
            @Override
            public int compare(EclaimingInitializationQuestion first, EclaimingInitializationQuestion second) {
                return Integer.compare(first.getRank(), second.getRank());
            }
        });
        return questions;
    }

    /**
     * @return what a yes to this top question asks: its sub-question, itself when it is not a
     *         switch, else null
     */
    private EclaimingInitializationQuestion subQuestionOf(EclaimingInitializationQuestion question) {
        // The first question naming this one as its sub-question wins, and any later ones are
        // ignored. Example: with top switch 1 and date question 5 whose sub-question is 1,
        // subQuestionOf(1) returns question 5.
        for (EclaimingInitializationQuestion candidate : eclaimingManager.getQuestions()) {
            if (candidate.getSubQuestion() == question.getIdentifier()) {
                return candidate;
            }
        }
        // With no dependent question, a top question of a non-switch type returns itself, so a yes
        // asks for its own precision. A switch or untyped one returns null, so a yes asks nothing
        // more.
        return question.getExpectedAnswerType() != null && question.getExpectedAnswerType() != EclaimingQuestionType.SWITCH ? question : null;
    }

    private void render() {
        List<EclaimingQuestionItem> items = new ArrayList<>();
        for (EclaimingInitializationQuestion question : topQuestions()) {
            int questionId = question.getIdentifier();
            EclaimingInitializationQuestion subQuestion = subQuestionOf(question);
            // With no sub-question, type and subLabel are null. A self-asking question labels its
            // sub-answer with its own precision rather than a label.
            EclaimingQuestionType type = subQuestion != null ? subQuestion.getExpectedAnswerType() : null;
            String subLabel = subQuestion == null ? null : (subQuestion == question ? question.getPrecision() : subQuestion.getLabel());
            String value = eclaimingManager.getQuestionValue(questionId);
            // Dates are stored as ISO text from LocalDate.toString, so the stored string is parsed
            // back before dateFormatter formats it for display.
            if (type == EclaimingQuestionType.DATE && value != null) {
                value = dateFormatter.format(LocalDate.parse(value));
            } else if (type == EclaimingQuestionType.FILE) {
                value = subQuestion.getRequiredAttachment();
            }
            // Values and files are keyed by the top question's id even when a separate
            // sub-question asks for them, so one id ties together the row, its value and its file
            // group.
            items.add(new EclaimingQuestionItem(questionId, question.getLabel(), eclaimingManager.isQuestionChecked(questionId), type,
                    subLabel, value, attachmentManager.getAttachmentList(FILE_GROUP_OFFSET + questionId).size()));
        }
        getView().setQuestions(new EclaimingQuestionsStepViewModel(items, eclaimingManager.areTermsChecked()));
    }

    @Override
    public void onQuestionChecked(int questionId, boolean isChecked) {
        eclaimingManager.setQuestionChecked(questionId, isChecked);
        // Rendering pushes the new checked state, so the row's sub-question part can follow it.
        render();
    }

    @Override
    public void onSubQuestionChecked(int questionId, boolean isChecked) {
        // Stored as the text "true" or "false"; validation reads it back with
        // Boolean.parseBoolean, which turns null into false.
        eclaimingManager.setQuestionValue(questionId, String.valueOf(isChecked));
    }

    @Override
    public void onStepChanged(int questionId, String value) {
        // No render follows, unlike checks and dates, so a typed value reaches the view model only
        // at the next render.
        eclaimingManager.setQuestionValue(questionId, value);
    }

    @Override
    public void onDateSelected(int questionId, LocalDate date) {
        // LocalDate.toString gives the ISO yyyy-MM-dd form that render and validation read back
        // with LocalDate.parse.
        eclaimingManager.setQuestionValue(questionId, date.toString());
        render();
    }

    @Override
    public void onTermsChecked(boolean areTermsChecked) {
        eclaimingManager.setTermsChecked(areTermsChecked);
        render();
    }

    @Override
    public void addAttachment(int attachmentGroupId, int requestCode) {
        // Render and validation read files from group FILE_GROUP_OFFSET plus the top question's
        // id, so the group id passed here must follow that rule for the files to be found.
        getNavigator().showAttachmentList(attachmentGroupId, requestCode);
    }

    @Override
    public void onValidateClicked() {
        // With the terms unchecked, the click is ignored: no error is shown and nothing is sent.
        if (!eclaimingManager.areTermsChecked()) {
            return;
        }
        List<EclaimingAnswer> answers = new ArrayList<>();
        List<Attachment> files = new ArrayList<>();
        for (EclaimingInitializationQuestion question : topQuestions()) {
            int questionId = question.getIdentifier();
            boolean checked = eclaimingManager.isQuestionChecked(questionId);
            EclaimingInitializationQuestion subQuestion = subQuestionOf(question);
            // A self-asking top question sends only its precision answer; any other top question
            // sends its own yes/no answer.
            if (subQuestion != question) {
                answers.add(answer(question, checked));
            }
            // A no, or a yes to a plain switch, needs nothing more. For example, question 1
            // answered no adds only its answer, with answerQuestion 0.
            if (!checked || subQuestion == null) {
                continue;
            }
            // The sub-answer is always marked yes, because it exists only after a yes; its value
            // is read under the top question's id.
            EclaimingAnswer subAnswer = answer(subQuestion, true);
            String value = eclaimingManager.getQuestionValue(questionId);
            List<Attachment> questionFiles = attachmentManager.getAttachmentList(FILE_GROUP_OFFSET + questionId);
            // Each type fills its own answer field. A missing date, blank text or empty file group
            // stops the whole validation with one error, so nothing is sent until every yes is
            // complete.
            switch (subQuestion.getExpectedAnswerType()) {
                case SWITCH:
                    // A switch sub-answer is never reported missing, because an unanswered value
                    // parses as false.
                    subAnswer.setAnswerYesNo(Boolean.parseBoolean(value));
                    break;
                case DATE:
                    if (value == null) {
                        getView().displayError(R.string.eclaiming_question_missing_answer);
                        return;
                    }
                    subAnswer.setAnswerDate(LocalDate.parse(value));
                    break;
                case TEXT_AREA:
                    // trim rejects whitespace-only text, but the untrimmed value is what gets
                    // sent.
                    if (value == null || value.trim().isEmpty()) {
                        getView().displayError(R.string.eclaiming_question_missing_answer);
                        return;
                    }
                    subAnswer.setAnswerText(value);
                    break;
                case FILE:
                    if (questionFiles.isEmpty()) {
                        getView().displayError(R.string.eclaiming_question_missing_answer);
                        return;
                    }
                    // The answer references only the first file, while every file in the group is
                    // added to the upload list.
                    subAnswer.setAnswerFile(questionFiles.get(0));
                    files.addAll(questionFiles);
                    break;
                default:
                    break;
            }
            answers.add(subAnswer);
        }
        // Reached only when every yes is complete. The sender gets the collected files and
        // answers, and its subscription goes to addToAutoDisposeList.
        addToAutoDisposeList(new EclaimingSender(eclaimingManager, attachmentManager, getNavigator()).send(getView(), files, answers));
    }

    /**
     * Fills the fields shared by every answer. A yes gives answerQuestion 1 and answerYesNo true,
     * and a no gives 0 and false. The precision type is the enum's name, or null when the question
     * has no type.
     */
    private static EclaimingAnswer answer(EclaimingInitializationQuestion question, boolean yes) {
        EclaimingAnswer answer = new EclaimingAnswer();
        answer.setQuestionId(question.getIdentifier());
        answer.setAnswerQuestion(yes ? 1 : 0);
        answer.setAnswerYesNo(yes);
        answer.setPrecisionType(question.getExpectedAnswerType() != null ? question.getExpectedAnswerType().name() : null);
        answer.setAnswerPrecision(question.getPrecision());
        return answer;
    }
}
