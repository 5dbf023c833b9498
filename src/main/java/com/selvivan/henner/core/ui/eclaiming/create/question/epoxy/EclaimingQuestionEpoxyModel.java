/*
 * An Epoxy model that shows one yes/no question as a CustomSwitchV2 in the item_eclaiming_question
 * layout. The step controller creates one for each question and one for each switch-type
 * sub-question. bind copies the stored label and checked state into the cs_question switch, then
 * attaches a SwitchCheckedListener that reports user toggles to the step listener. The static
 * accessors let that listener read this model's private fields.
 */
package com.selvivan.henner.core.ui.eclaiming.create.question.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.question.listener.EclaimingQuestionStepListener;
import com.selvivan.henner.core.views.widgets.CustomSwitchV2;

public final class EclaimingQuestionEpoxyModel extends EpoxyModel<CustomSwitchV2> {
    private final int                        questionId;
    private final String                     label;
    private final boolean                    checked;
    /**
     * Chooses the callback SwitchCheckedListener calls: onSubQuestionChecked when true,
     * onQuestionChecked when false.
     */
    private final boolean                    isSubQuestion;
    private final EclaimingQuestionStepListener eclaimingQuestionStepListener;

    public static final boolean isSubQuestion(EclaimingQuestionEpoxyModel model) {
        return model.isSubQuestion;
    }

    public static final EclaimingQuestionStepListener getEclaimingQuestionStepListener(EclaimingQuestionEpoxyModel model) {
        return model.eclaimingQuestionStepListener;
    }

    public static final int getQuestionId(EclaimingQuestionEpoxyModel model) {
        return model.questionId;
    }

    public EclaimingQuestionEpoxyModel(int questionId, String label, boolean isChecked, boolean isSubQuestion,
                                       EclaimingQuestionStepListener eclaimingQuestionStepListener) {
        this.questionId = questionId;
        this.label = label;
        this.checked = isChecked;
        this.isSubQuestion = isSubQuestion;
        this.eclaimingQuestionStepListener = eclaimingQuestionStepListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_question;
    }

    /**
     * The change listener is cleared before setChecked, so restoring the state on a recycled view
     * cannot fire an earlier listener. It is attached again as the last step, so only later user
     * toggles reach it.
     */
    @Override
    public void bind(CustomSwitchV2 view) {
        super.bind(view);
        ((CustomSwitchV2) view.findViewById(R.id.cs_question)).setOnCheckedChangeListener(null);
        ((CustomSwitchV2) view.findViewById(R.id.cs_question)).setChecked(checked);
        ((CustomSwitchV2) view.findViewById(R.id.cs_question)).updateColors(checked);
        ((CustomSwitchV2) view.findViewById(R.id.cs_question)).setText(label);
        ((CustomSwitchV2) view.findViewById(R.id.cs_question)).setOnCheckedChangeListener(new SwitchCheckedListener
                (view, this));
    }
}
