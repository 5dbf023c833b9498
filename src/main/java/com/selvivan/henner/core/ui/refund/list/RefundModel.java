/*
 * Epoxy list item for one refund act, where the act's isAccepted flag decides both the layout and
 * which views bind fills in. An accepted act shows a waiting-for-proof status and a date, and its
 * comment icon stays hidden. Any other act shows its act icon, plus a rejected label that is
 * visible only when the act is rejected. Taps on the row and on the comment icon go to the
 * RefundListener.
 */
package com.selvivan.henner.core.ui.refund.list;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.FamilyActResources;
import com.selvivan.henner.core.ui.refund.list.status.RefundViewModel;

import kotlin.text.StringsKt;

public final class RefundModel extends EpoxyModel<ConstraintLayout> {

    private final RefundViewModel refundViewModel;
    private final RefundListener refundListener;

    public RefundModel(@NonNull final RefundViewModel refundViewModel, @NonNull final RefundListener refundListener) {
        this.refundViewModel = refundViewModel;
        this.refundListener = refundListener;
    }

    @Override
    protected int getDefaultLayout() {
        int layout = R.layout.item_refund_details;
        // bind branches on the same isAccepted flag, so this choice and bind must agree on which
        // views the inflated layout holds.
        if (refundViewModel.isAccepted()) {
            layout = R.layout.item_refund_details_missing_doc;
        }
        return layout;
    }

    @Override
    public void bind(@NonNull final ConstraintLayout view) {

        if (!refundViewModel.isAccepted()) { //If the act has been accepted, no image is displayed
            ImageView actImageView = (ImageView) view.findViewById(R.id.iv_act);
            // FamilyActResources maps the act code to a drawable resource id.
            actImageView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), FamilyActResources.getFamilyActDrawable(refundViewModel.getActCode())));
        }

        TextView beneficiaryTextView = (TextView) view.findViewById(R.id.tv_beneficiary);
        beneficiaryTextView.setText(refundViewModel.getBeneficiary());

        TextView actTextView = (TextView) view.findViewById(R.id.tv_act);
        actTextView.setText(refundViewModel.getActName());

        ImageView muCommentImageView = (ImageView) view.findViewById(R.id.iv_mu_comment);
        // The icon shows only for an act that is not accepted and has a comment that is neither
        // null nor whitespace. The null check comes first, so isBlank is never handed null.
        muCommentImageView.setVisibility(refundViewModel.isAccepted()
                || refundViewModel.getMuComment() == null
                || StringsKt.isBlank(refundViewModel.getMuComment()) ? View.GONE : View.VISIBLE);

        if (refundViewModel.isAccepted()) {
            TextView refundStatusTextView = (TextView) view.findViewById(R.id.tv_refund_status);
            // Electronic proof selects the electronic waiting text; any other case uses the mail
            // text.
            refundStatusTextView.setText(view.getResources().getString(refundViewModel.isElectronicProof() ? R.string.refund_waiting_electronic_proof : R.string.refund_waiting_mail_proof));
            TextView orderDateTextView = (TextView) view.findViewById(R.id.tv_date);
            orderDateTextView.setText(refundViewModel.getDate());
        } else {
            TextView rejectedView = view.findViewById(R.id.tv_rejected);
            rejectedView.setVisibility(refundViewModel.isRejected() ? View.VISIBLE : View.GONE);
        }

        TextView amountView = (TextView) view.findViewById(R.id.tv_amount);
        amountView.setText(refundViewModel.getAmount());

        view.setOnClickListener(v -> refundListener.onRefundClick(refundViewModel));

        // The icon listener is attached under the same non-null, non-blank test as the visibility
        // check, so only a comment that can be shown is ever passed to onMuCommentClick.
        if (refundViewModel.getMuComment() != null && !StringsKt.isBlank(refundViewModel.getMuComment())) {
            muCommentImageView.setOnClickListener(v -> refundListener.onMuCommentClick(refundViewModel.getMuComment()));
        }
    }
}
