/*
 * Binds a tappable row that passes the stored statement id to the shared listener's
 * displayRefundFile callback when tapped.
 */
package com.selvivan.henner.core.ui.refund.details.epoxy;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.refund.details.listener.OnDisplayRefundFileListener;

import lombok.Getter;

public final class ClickDisplayRefundFileEpoxyModel extends EpoxyModel<ConstraintLayout> {

    /**
     * Exposed through a Lombok-generated getter. Because the id is a primitive, a click handler is
     * attached on every bind with a non-null view, unlike the confirmation-file row.
     */
    @Getter
    private final int statementId;
    private final OnDisplayRefundFileListener onDisplayRefundFileListener;

    public ClickDisplayRefundFileEpoxyModel(int statementId,
            OnDisplayRefundFileListener onDisplayRefundFileListener) {
        this.statementId = statementId;
        this.onDisplayRefundFileListener = onDisplayRefundFileListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.refund_details_click_show_file_action_row;
    }

    @Override
    public void bind(ConstraintLayout constraintLayout) {
        if (constraintLayout == null) {
            return;
        }

        // The whole row is the click target, and the listener is invoked with the statement id
        // captured at construction.
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDisplayRefundFileListener.displayRefundFile(statementId);
            }
        });
    }
}
