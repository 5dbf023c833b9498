/*
 * Binds the header of the refund details screen from the view model: the act label, the act date
 * placed into a date label, and a background and reimbursement line chosen by whether the refund
 * was rejected. Rejected refunds get the rejected background with the line hidden; others get the
 * accepted background with it shown.
 */
package com.selvivan.henner.core.ui.refund.details.epoxy;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.refund.details.model.RefundDetailsViewModel;

public final class HeaderEpoxyModel extends EpoxyModel<ConstraintLayout> {

    private final RefundDetailsViewModel viewModel;

    public HeaderEpoxyModel(RefundDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.refund_details_header;
    }

    @Override
    public void bind(ConstraintLayout view) {
        if (view == null) {
            return;
        }

        TextView partnerInsurer = view.findViewById(R.id.text_act);
        partnerInsurer.setText(viewModel.getActLabel());

        TextView actDate = view.findViewById(R.id.text_act_date);
        // The date resource is used as a format pattern, and the act date fills its placeholder.
        actDate.setText(String.format(view.getResources().getString(R.string.refund_details_date_label),
                viewModel.getActDate()));

        // Both branches set the background and visibility explicitly, so a recycled header does
        // not keep the look from a previous bind.
        if (viewModel.isRejected()) {
            view.setBackground(ContextCompat.getDrawable(view.getContext(),
                    R.drawable.refund_details_header_background_rejected));

            TextView reimbursementCount = view.findViewById(R.id.text_reimbursement);
            reimbursementCount.setVisibility(View.GONE);
        } else {
            view.setBackground(ContextCompat.getDrawable(view.getContext(),
                    R.drawable.refund_details_header_background_accepted));

            TextView reimbursementCount = view.findViewById(R.id.text_reimbursement);
            reimbursementCount.setVisibility(View.VISIBLE);
        }
    }
}
