/*
 * A checked-change callback for one question switch, created by EclaimingQuestionEpoxyModel.bind
 * for each bind. On each toggle it updates the switch colours, then tells the step listener the
 * question id and new state. It calls onSubQuestionChecked or onQuestionChecked depending on the
 * model's isSubQuestion flag.
 */
package com.selvivan.henner.core.ui.eclaiming.create.question.epoxy;

import android.widget.CompoundButton;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.widgets.CustomSwitchV2;

final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CustomSwitchV2                         switchView;
    final EclaimingQuestionEpoxyModel model;

    SwitchCheckedListener(CustomSwitchV2 switchView, EclaimingQuestionEpoxyModel model) {
        this.switchView = switchView;
        this.model = model;
    }

    /**
     * The state is read back from the cs_question switch rather than from the isChecked argument.
     * Colours are refreshed before the listener is told.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ((CustomSwitchV2) this.switchView.findViewById(R.id.cs_question)).updateColors(((CustomSwitchV2) this.switchView.findViewById(R.id.cs_question)).isChecked());
        // Main questions and switch sub-questions share the same questionId, so only this branch
        // tells the two apart.
        if (EclaimingQuestionEpoxyModel.isSubQuestion(model)) {
            EclaimingQuestionEpoxyModel.getEclaimingQuestionStepListener(model).onSubQuestionChecked(EclaimingQuestionEpoxyModel.getQuestionId(model), ((CustomSwitchV2) this.switchView.findViewById(R.id.cs_question)).isChecked());
        } else {
            EclaimingQuestionEpoxyModel.getEclaimingQuestionStepListener(model).onQuestionChecked(EclaimingQuestionEpoxyModel.getQuestionId(model), ((CustomSwitchV2) this.switchView.findViewById(R.id.cs_question)).isChecked());
        }

    }
}
