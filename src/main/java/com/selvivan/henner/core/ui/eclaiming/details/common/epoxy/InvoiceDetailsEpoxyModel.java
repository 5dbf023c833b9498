/*
 * Binds one invoice card in the claim details. It shows a two-digit position title, a plural
 * beneficiaries heading, the beneficiary names one per line, the amount, and optionally the
 * country and comment. The country group is visible only when showCountry is set, and the comment
 * title only when the comment is non-blank. Each branch sets both the content and the visibility,
 * so a recycled view never keeps a previous invoice's country or comment.
 */
package com.selvivan.henner.core.ui.eclaiming.details.common.epoxy;

import kotlin.text.StringsKt;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.common.model.EclaimingInvoiceViewModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.model.BeneficiaryItem;

public final class InvoiceDetailsEpoxyModel extends EpoxyModel<ConstraintLayout> {

    private final EclaimingInvoiceViewModel invoice;
    /**
     * This is the displayed position of the invoice, padded to two digits by leadWithZero.
     */
    private final int invoiceIndex;
    private final boolean showCountry;

    public InvoiceDetailsEpoxyModel(EclaimingInvoiceViewModel invoice, int invoiceIndex, boolean showCountry) {
        this.invoice = invoice;
        this.invoiceIndex = invoiceIndex;
        this.showCountry = showCountry;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.eclaiming_details_invoice_details_row;
    }

    @Override
    public void bind(ConstraintLayout view) {
        if (view != null) {
            ((TextView) view.findViewById(R.id.pending_eclaiming_current_invoice_title)).setText(
                view.getResources().getString(R.string.eclaiming_invoice_position, leadWithZero(invoiceIndex)));

            ((TextView) view.findViewById(R.id.pending_eclaiming_invoice_beneficiary_list_title)).setText(
                view.getResources().getQuantityText(R.plurals.pending_eclaiming_details_beneficiary_title,
                    invoice.getBeneficiaries().size()));

            // The list is cleared first because views are recycled; without this, names from an
            // earlier bind would stay and be appended to.
            TextView beneficiaryTextView = (TextView) view.findViewById(R.id.pending_eclaiming_invoice_beneficiary_list);
            beneficiaryTextView.setText("");
            for (BeneficiaryItem person : invoice.getBeneficiaries()) {
                // A newline is added only once the text is non-blank, so names join as "A\nB" with
                // no leading newline. If the first name is blank, the text stays blank, and the
                // next name gets no newline before it.
                if (!StringsKt.isBlank(beneficiaryTextView.getText().toString())) {
                    beneficiaryTextView.setText(beneficiaryTextView.getText().toString() + "\n");
                }
                beneficiaryTextView.setText(beneficiaryTextView.getText().toString() + person.getName());
            }
            ((TextView) view.findViewById(R.id.pending_eclaiming_current_invoice_amount)).setText(invoice.getAmount());
            if (showCountry) {
                ((TextView) view.findViewById(R.id.pending_eclaiming_details_country)).setText(invoice.getCountry());
                ((Group) view.findViewById(R.id.group_country)).setVisibility(View.VISIBLE);
            } else {
                ((Group) view.findViewById(R.id.group_country)).setVisibility(View.GONE);
            }
            if (!StringsKt.isBlank(invoice.getComment())) {
                ((TextView) view.findViewById(R.id.pending_eclaiming_details_comment)).setText(invoice.getComment());
                ((TextView) view.findViewById(R.id.pending_eclaiming_details_comment_title)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) view.findViewById(R.id.pending_eclaiming_details_comment)).setText("");
                ((TextView) view.findViewById(R.id.pending_eclaiming_details_comment_title)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pads single digits with one zero: for example, 7 gives "07" while 12 stays "12".
     */
    private String leadWithZero(int number) {
        if (number < 10) {
            return "0" + String.valueOf(number);
        }
        return String.valueOf(number);
    }
}
