package com.selvivan.henner.core.ui.refund.details.epoxy;

import android.app.AlertDialog;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

import kotlin.text.StringsKt;

/**
 * The row for a reimbursement refunded by the insurer
 */
public final class RefundedByInsurerEpoxyModel extends EpoxyModel<ConstraintLayout> {

    private final String refundedBy;
    private final String amount;
    private final String transfertDate;
    private final String comment;

    public RefundedByInsurerEpoxyModel(String refundedBy, String amount, String transfertDate, String comment) {
        this.refundedBy = refundedBy;
        this.amount = amount;
        this.transfertDate = transfertDate;
        this.comment = comment;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.refund_details_by_henner_row;
    }

    /**
     * Binds the texts, then shows the info icon only for a non-blank comment. The transfer date is
     * appended to the text the date view held at its first bind. A null layout is ignored.
     */
    @Override
    public void bind(final ConstraintLayout layout) {
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not they
        // have a comment.
        if (layout != null) {
            ((TextView) layout.findViewById(R.id.refunded_by_henner_title)).setText(refundedBy);
            ((TextView) layout.findViewById(R.id.refunded_by_henner_amount)).setText(amount);
            TextView dateView = (TextView) layout.findViewById(R.id.refunded_by_henner_transfert_date);
            Object datePrefix = dateView.getTag(R.id.refunded_by_henner_transfert_date);
            if (datePrefix == null) {
                datePrefix = dateView.getText().toString();
                dateView.setTag(R.id.refunded_by_henner_transfert_date, datePrefix);
            }
            dateView.setText(datePrefix + transfertDate);

            //Show an info icon opening the comment in a dialog, only when there is a comment
            if (comment == null || StringsKt.isBlank(comment)){
                ((ImageView) layout.findViewById(R.id.image_info)).setVisibility(View.INVISIBLE);
            }else{
                ((ImageView) layout.findViewById(R.id.image_info)).setVisibility(View.VISIBLE);

                ((ImageView) layout.findViewById(R.id.image_info)).setOnClickListener(new ImageView.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog uses the row's context, so it opens in the window that hosts
                        // the list.
                        AlertDialog.Builder builder = new AlertDialog.Builder(layout.getContext());
                        builder.setMessage(comment);
                        builder.create().show();
                    }
                });
            }
        }
    }

    /**
     * Drops the click listener so a recycled view no longer holds this model's comment and layout.
     * A missing icon view is tolerated.
     */
    @Override
    public void unbind(ConstraintLayout layout) {
        if (layout != null) {
            ImageView btn = (ImageView) layout.findViewById(R.id.image_info);
            if (btn != null) {
                btn.setOnClickListener(null);
            }
        }
        super.unbind(layout);
    }
}
