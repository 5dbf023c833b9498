/*
 * Renders the form's validate button from three values fixed at construction. Whether a question
 * step follows picks the label, and the enabled flag drives both the view's state and the click
 * guard. A guarded click is forwarded to the form listener's onValidateClicked.
 */
package com.selvivan.henner.core.ui.eclaiming.create.form.epoxy;

import android.view.View;
import android.widget.Button;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.form.listener.EclaimingFormListener;

/**
 * The form's validate button: "Continue" when a question step follows, else "Submit".
 */
public final class EclaimingFormValidateButtonEpoxyModel extends EpoxyModel<Button> {

    private final boolean hasNextStep;
    private final boolean isEnabled;
    private final EclaimingFormListener eclaimingFormListener;

    public EclaimingFormValidateButtonEpoxyModel(boolean hasNextStep, boolean isEnabled, EclaimingFormListener eclaimingFormListener) {
        this.hasNextStep = hasNextStep;
        this.isEnabled = isEnabled;
        this.eclaimingFormListener = eclaimingFormListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_form_validate;
    }

    @Override
    public void bind(Button view) {
        super.bind(view);
        // The button is looked up inside the bound view, so the layout must hold a btn_continue
        // child. Its label and state are set again on every bind, so a reused view never keeps an
        // old model's values.
        Button button = (Button) view.findViewById(R.id.btn_continue);
        button.setText(hasNextStep ? R.string.eclaiming_continue : R.string.eclaiming_submit);
        button.setEnabled(isEnabled);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // A disabled button can still get a click from a recycled listener
                if (isEnabled) {
                    eclaimingFormListener.onValidateClicked();
                }
            }
        });
    }
}
