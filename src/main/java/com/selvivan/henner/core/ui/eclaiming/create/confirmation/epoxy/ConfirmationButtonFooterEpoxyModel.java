/*
 * Epoxy model for the confirmation screen's footer row with a done button and a create-new button.
 * Each bind looks both buttons up in the inflated layout and attaches listeners that call the
 * callbacks given at construction.
 */
package com.selvivan.henner.core.ui.eclaiming.create.confirmation.epoxy;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmationButtonFooterEpoxyModel extends EpoxyModel<ConstraintLayout> {
    private final Function0<Unit> onCreateClicked;
    private final Function0<Unit> onDoneClicked;

    /**
     * The parameter order is done first, then create, which is the reverse of the field
     * declarations, so callers must pass the callbacks in that order.
     */
    public ConfirmationButtonFooterEpoxyModel(Function0<Unit> onDoneClicked, Function0<Unit> onCreateClicked) {
        this.onDoneClicked = onDoneClicked;
        this.onCreateClicked = onCreateClicked;
    }

    @Override
    protected int getDefaultLayout() {
        // The layout must contain done_button and create_new_button as Buttons, or bind fails on
        // the cast or the null view.
        return R.layout.eclaiming_confirmation_buttons_footer;
    }

    @Override
    public void bind(ConstraintLayout constraintLayout) {
        super.bind(constraintLayout);
        // A null root is skipped. Otherwise each bind replaces the previous listeners, so
        // rebinding never stacks them.
        if (constraintLayout != null) {
            ((Button) constraintLayout.findViewById(R.id.done_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onDoneClicked.invoke();
                }
            });
            ((Button) constraintLayout.findViewById(R.id.create_new_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onCreateClicked.invoke();
                }
            });
        }
    }
}
