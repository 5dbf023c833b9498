/*
 * Builds the Epoxy rows of the e-claim question step from the current
 * EclaimingQuestionsStepViewModel. The rows come in a fixed order: a title, then each question
 * with at most one sub-question row under it, then the terms checkbox and the validate button.
 * Sub-question rows appear only while their parent question is checked, and the row type comes
 * from the question's sub-question type. The four listeners and the attachment service are passed
 * into the row models, so user input flows back out through them.
 */
package com.selvivan.henner.core.ui.eclaiming.create.question.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.selvivan.henner.core.models.eclaiming.EclaimingQuestionType;
import com.selvivan.henner.core.ui.attachment.utils.AttachmentPickerService;
import com.selvivan.henner.core.ui.eclaiming.create.form.epoxy.EclaimingFormTermsEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.create.form.listener.EclaimingTermsListener;
import com.selvivan.henner.core.ui.eclaiming.create.question.listener.EclaimingQuestionDateListener;
import com.selvivan.henner.core.ui.eclaiming.create.question.listener.EclaimingQuestionStepListener;
import com.selvivan.henner.core.ui.eclaiming.create.question.model.EclaimingQuestionItem;
import com.selvivan.henner.core.ui.eclaiming.create.question.model.EclaimingQuestionsStepViewModel;
import com.selvivan.henner.core.ui.refund.pending.electronicdocument.epoxy.PickAttachmentActionEpoxyModel;

public final class EclaimingQuestionStepEpoxyController extends EpoxyController {
    private final EclaimingQuestionStepListener eclaimingQuestionStepListener;
    private final EclaimingTermsListener         eclaimingTermsListener;
    private final EclaimingQuestionDateListener  eclaimingQuestionDateListener;
    private final AttachmentPickerService        attachmentPickerService;
    /**
     * The only mutable state. While it is null, buildModels adds no rows.
     */
    private       EclaimingQuestionsStepViewModel eclaimingQuestionsStepViewModel;

    public EclaimingQuestionStepEpoxyController(EclaimingQuestionStepListener eclaimingQuestionStepListener,
                                                EclaimingTermsListener eclaimingTermsListener,
                                                EclaimingQuestionDateListener eclaimingQuestionDateListener,
                                                AttachmentPickerService attachmentPickerService) {
        this.eclaimingQuestionStepListener = eclaimingQuestionStepListener;
        this.eclaimingTermsListener = eclaimingTermsListener;
        this.eclaimingQuestionDateListener = eclaimingQuestionDateListener;
        this.attachmentPickerService = attachmentPickerService;
    }

    public final EclaimingQuestionsStepViewModel getEclaimingQuestionsStepViewModel() {
        return eclaimingQuestionsStepViewModel;
    }

    /**
     * Only stores the reference. The rows reflect it the next time buildModels runs.
     */
    public final void setEclaimingQuestionsStepViewModel(EclaimingQuestionsStepViewModel eclaimingQuestionsStepViewModel) {
        this.eclaimingQuestionsStepViewModel = eclaimingQuestionsStepViewModel;
    }

    @Override
    protected void buildModels() {
        EclaimingQuestionsStepViewModel model = this.eclaimingQuestionsStepViewModel;
        if (model != null) {
            new EclaimingQuestionTitleEpoxyModel()
                    .id((CharSequence) "EclaimingQuestionTitleEpoxyModel")
                    .addTo((EpoxyController) this);

            // Each top-level question row uses its questionId as its Epoxy id. Duplicate question
            // ids would therefore produce duplicate ids.
            for (EclaimingQuestionItem eclaimingQuestionItemListPlaceholder : model.getQuestions()) {
                new EclaimingQuestionEpoxyModel(eclaimingQuestionItemListPlaceholder.getQuestionId(), eclaimingQuestionItemListPlaceholder.getLabel(),
                        eclaimingQuestionItemListPlaceholder.isChecked(), false, eclaimingQuestionStepListener)
                        .id(new Number[]{eclaimingQuestionItemListPlaceholder.getQuestionId()})
                        .addTo((EpoxyController) this);
                // Questions without a sub-question type get only their own switch row. For the
                // rest, every row below is added only while the parent is checked. Because the
                // type equals at most one of DATE, TEXT_AREA, FILE and SWITCH, at most one of the
                // four rows sharing id is added.
                if (eclaimingQuestionItemListPlaceholder.getSubQuestionType() != null) {

                    new EclaimingSubQuestionTitleEpoxyModel(eclaimingQuestionItemListPlaceholder.getSubQuestionLabel())
                            .id(("EclaimingSubQuestionTitleEpoxyModel" + eclaimingQuestionItemListPlaceholder.getQuestionId()))
                            .addIf(eclaimingQuestionItemListPlaceholder.isChecked() && eclaimingQuestionItemListPlaceholder.getSubQuestionType() != EclaimingQuestionType.SWITCH, this);

                    // The sub-question models share an id that also depends on the current value
                    String id = "EclaimingSubQuestionTitleEpoxyModel" + eclaimingQuestionItemListPlaceholder.getQuestionId() + (eclaimingQuestionItemListPlaceholder.getSubQuestionValue() != null ? eclaimingQuestionItemListPlaceholder.getSubQuestionValue().hashCode() : 0);

                    // For example, question 7 with a null value gets the id
                    // EclaimingSubQuestionTitleEpoxyModel70. When the value changes, the id
                    // changes too, so Epoxy treats the row as a new item instead of an updated
                    // one.
                    new EclaimingSubQuestionDateEpoxyModel(eclaimingQuestionItemListPlaceholder.getQuestionId(), eclaimingQuestionItemListPlaceholder.getSubQuestionValue(), eclaimingQuestionDateListener)
                            .id((CharSequence) id)
                            .addIf(eclaimingQuestionItemListPlaceholder.isChecked() && eclaimingQuestionItemListPlaceholder.getSubQuestionType() == EclaimingQuestionType.DATE, this);

                    new EclaimingSubQuestionTextEpoxyModel(eclaimingQuestionItemListPlaceholder.getQuestionId(), eclaimingQuestionItemListPlaceholder.getSubQuestionValue(), eclaimingQuestionStepListener)
                            .id((CharSequence) id)
                            .addIf(eclaimingQuestionItemListPlaceholder.isChecked() && eclaimingQuestionItemListPlaceholder.getSubQuestionType() == EclaimingQuestionType.TEXT_AREA, this);

                    // The attachment model receives 100 + questionId as its number, so question 3
                    // passes 103.
                    new PickAttachmentActionEpoxyModel(eclaimingQuestionItemListPlaceholder.getSubQuestionValue(), eclaimingQuestionItemListPlaceholder.getSubQuestionAttachment(), 100 + eclaimingQuestionItemListPlaceholder.getQuestionId(), attachmentPickerService)
                            .id((CharSequence) id)
                            .addIf(eclaimingQuestionItemListPlaceholder.isChecked() && eclaimingQuestionItemListPlaceholder.getSubQuestionType() == EclaimingQuestionType.FILE, this);
                    // The switch sub-question reuses the parent's questionId but sets
                    // isSubQuestion to true, so its toggles go to onSubQuestionChecked. A null
                    // label becomes empty. The checked state is parsed from the stored value:
                    // "true" in any letter case gives true, and null or any other text gives
                    // false.
                    new EclaimingQuestionEpoxyModel(
                            eclaimingQuestionItemListPlaceholder.getQuestionId(),
                            eclaimingQuestionItemListPlaceholder.getSubQuestionLabel() != null ? eclaimingQuestionItemListPlaceholder.getSubQuestionLabel() : "",
                            eclaimingQuestionItemListPlaceholder.getSubQuestionValue() != null ? Boolean.parseBoolean(eclaimingQuestionItemListPlaceholder.getSubQuestionValue()) : false,
                            true,
                            eclaimingQuestionStepListener)
                            .id((CharSequence) id)
                            .addIf(eclaimingQuestionItemListPlaceholder.isChecked() && eclaimingQuestionItemListPlaceholder.getSubQuestionType() == EclaimingQuestionType.SWITCH, this);
                }

            }


            // The terms row gets the same accepted flag that enables the validate button below it.
            new EclaimingFormTermsEpoxyModel(model.isTermsAccepted(), eclaimingTermsListener)
                    .id((CharSequence) "EclaimingFormTermsEpoxyModel")
                    .addTo((EpoxyController) this);

            // The id is the Boolean hash, 1231 when terms are accepted and 1237 when they are not.
            // Toggling the terms therefore swaps the button row's id as well as its enabled state.
            new EclaimingQuestionStepValidateEpoxyModel(model.isTermsAccepted(), eclaimingQuestionStepListener)
                    .id(new Number[]{Boolean.valueOf(model.isTermsAccepted()).hashCode()})
                    .addTo((EpoxyController) this);

        }
    }
}
