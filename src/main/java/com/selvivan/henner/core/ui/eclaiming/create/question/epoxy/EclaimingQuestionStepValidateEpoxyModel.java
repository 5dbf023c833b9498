/*
 * An Epoxy model for the submit button closing the question step, inflated from
 * item_eclaiming_form_validate. bind sets the button text to eclaiming_submit, attaches a click
 * listener and applies the enabled flag. The controller passes the terms-accepted state as that
 * flag. A click reaches onValidateClicked only when the flag is true.
 */
package com.selvivan.henner.core.ui.eclaiming.create.question.epoxy;

import android.view.View;
import android.widget.Button;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.question.listener.EclaimingQuestionStepListener;

public final class EclaimingQuestionStepValidateEpoxyModel extends EpoxyModel<Button> {
    private final boolean                    isEnabled;
    private final EclaimingQuestionStepListener eclaimingQuestionStepListener;

    public EclaimingQuestionStepValidateEpoxyModel(boolean isEnabled, EclaimingQuestionStepListener eclaimingQuestionStepListener) {
        this.isEnabled = isEnabled;
        this.eclaimingQuestionStepListener = eclaimingQuestionStepListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_form_validate;
    }

    @Override
    public void bind(Button view) {
        super.bind(view);
        // The view bound is itself the Button, and findViewById also matches the view itself when
        // its id is btn_continue.
        Button button = (Button) view.findViewById(R.id.btn_continue);
        button.setText(view.getResources().getString(R.string.eclaiming_submit));
        button.setOnClickListener(new OnClickedListener());
        button.setEnabled(isEnabled);
    }

    public static final boolean isEnabled(EclaimingQuestionStepValidateEpoxyModel model) {
        return model.isEnabled;
    }

    public static final EclaimingQuestionStepListener getEclaimingQuestionStepListener(EclaimingQuestionStepValidateEpoxyModel model) {
        return model.eclaimingQuestionStepListener;
    }

    final class OnClickedListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            // Checks the model's own flag as well as setEnabled, so a click delivered while the
            // model is disabled is dropped.
            if ((isEnabled)) {
                eclaimingQuestionStepListener.onValidateClicked();
            }

        }
    }
}
