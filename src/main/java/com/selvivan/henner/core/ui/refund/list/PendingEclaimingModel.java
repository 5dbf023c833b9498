/*
 * Epoxy list item that shows one pending e-claim. Whether the claim is missing a document decides
 * the layout. Epoxy inflates the layout returned by getDefaultLayout and then calls bind on that
 * view, so both methods must agree on which views exist. bind fills in the status, the name (or
 * the reference) and the date. A tap on the row is passed to the EclaimingListener.
 */
package com.selvivan.henner.core.ui.refund.list;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.refund.list.status.EclaimingViewModel;
import com.selvivan.henner.core.ui.refund.list.status.RefundStatusIcons;

import kotlin.text.StringsKt;

public final class PendingEclaimingModel extends EpoxyModel<ConstraintLayout> {
    private final EclaimingViewModel eclaimingViewModel;
    private final EclaimingListener eclaimingListener;

    public PendingEclaimingModel(@NonNull final EclaimingViewModel eclaimingViewModel, @NonNull final EclaimingListener eclaimingListener) {
        this.eclaimingViewModel = eclaimingViewModel;
        this.eclaimingListener = eclaimingListener;
    }

    @Override
    protected int getDefaultLayout() {
        int layout = R.layout.item_eclaiming_pending_claims;
        // bind skips the status icon under the same isMissingDocument test, so the two checks must
        // stay in step.
        if (eclaimingViewModel.isMissingDocument()) {
            layout = R.layout.item_eclaiming_pending_claims_missing_doc;
        }

        return layout;
    }

    @Override
    public void bind(@NonNull final ConstraintLayout view) {
        if (!eclaimingViewModel.isMissingDocument()) {
            ImageView statusIcon = (ImageView) view.findViewById(R.id.iv_status);
            // RefundStatusIcons turns the claim status into a drawable resource id, which
            // ContextCompat resolves against the view's context.
            statusIcon.setImageDrawable(ContextCompat.getDrawable(view.getContext(), RefundStatusIcons.getStatusDrawable(eclaimingViewModel.getStatus())));
        }

        TextView statusTextView = (TextView) view.findViewById(R.id.tv_status);
        statusTextView.setText(eclaimingViewModel.getStatusText());

        // Falls back to the reference number when the claim has no name
        TextView nameTextView = (TextView) view.findViewById(R.id.tv_name);
        // A name made only of whitespace also counts as blank, so a name of "  " shows the
        // formatted reference string instead.
        nameTextView.setText(StringsKt.isBlank(eclaimingViewModel.getName()) ?
                view.getResources().getString(R.string.eclaiming_reference,
                        eclaimingViewModel.getReferenceId()) :
                eclaimingViewModel.getName());

        TextView orderDateTextView = (TextView) view.findViewById(R.id.tv_date);
        orderDateTextView.setText(eclaimingViewModel.getDate());

        // The listener receives the same view model instance this model was built with.
        view.setOnClickListener(__ -> eclaimingListener.onEclaimingClick(eclaimingViewModel));
    }
}
