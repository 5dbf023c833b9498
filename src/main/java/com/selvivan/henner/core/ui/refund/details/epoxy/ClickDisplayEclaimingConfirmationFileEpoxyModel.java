/*
 * Binds a tappable row whose title comes from a string resource. When tapped, it asks the shared
 * listener to display the e-claiming confirmation file for the stored demand id.
 */
package com.selvivan.henner.core.ui.refund.details.epoxy;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.refund.details.listener.OnDisplayRefundFileListener;

public final class ClickDisplayEclaimingConfirmationFileEpoxyModel extends EpoxyModel<ConstraintLayout> {

    /**
     * May be null; in that case the row is still shown, but this model attaches no click handler.
     */
    private final Integer refundDemandId;
    private final OnDisplayRefundFileListener onDisplayRefundFileListener;

    public ClickDisplayEclaimingConfirmationFileEpoxyModel(Integer refundDemandId,
            OnDisplayRefundFileListener onDisplayRefundFileListener) {
        this.refundDemandId = refundDemandId;
        this.onDisplayRefundFileListener = onDisplayRefundFileListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.refund_details_click_show_file_action_row;
    }

    @Override
    public void bind(final ConstraintLayout view) {
        TextView textView = view.findViewById(R.id.touch_display_refund_file_title);
        textView.setText(view.getResources().getString(R.string.eclaiming_details_click_show_file));

        if (refundDemandId != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the demand id captured at construction, so the handler
                    // reports the id of the model that was bound.
                    onDisplayRefundFileListener.displayEclaimingConfirmationFile(refundDemandId);
                }
            });
        }
    }
}
