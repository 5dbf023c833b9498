/*
 * Shows a list of Bill objects, one row each, with the bill's start date and called amount, plus a
 * payable section with the remaining due amount when anything is still owed. The list and context
 * are kept as given; onCreateViewHolder and onBindViewHolder delegate to public helpers that
 * create and expect a BillViewHolder.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.contract.Bill;
import com.selvivan.henner.core.utils.CurrencyFormatter;

import java.util.List;

/**
 * Bill adapter for contribution requests.
 */
public class BillAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so changes made by the caller appear only after a notify call on this
     * adapter.
     */
    private final List<Bill> bills;
    private final Context context;

    public BillAdapter(final Context context, final List<Bill> bills) {
        this.context = context;
        this.bills = bills;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is ignored; every row uses the same layout.
        return createBillViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates BillViewHolder instances.
        bindBill((BillViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    public BillViewHolder createBillViewHolder(final ViewGroup parent, final int viewType) {
        return new BillViewHolder(LayoutInflater.from(context).inflate(R.layout.ui_contribution_request_item, parent, false));
    }

    public void bindBill(final BillViewHolder holder, final int position) {
        final Bill bill = bills.get(position);

        // The start date is formatted with the pattern held in the date_pattern string resource.
        holder.getPaidDateView().setText(bill.getDateDebut().toString(context.getString(R.string.date_pattern)));
        holder.getPaidPriceView().setText(
                CurrencyFormatter.formatCurrency(bill.getMontantAppel(), bill.getCodeDevise())
        );

        // An exact zero remaining amount hides the payable section; any other value, negative
        // included, shows it. Visibility is set in both branches because a recycled holder may
        // carry the other state.
        if (bill.getMontantRestantDu() == 0F) {
            holder.getPayableLayout().setVisibility(View.GONE);
        } else {
            holder.getPayableLayout().setVisibility(View.VISIBLE);
            // The payable date field shows a fixed title rather than a date.
            holder.getPayableDateView().setText(context.getString(R.string.contribution_request_payable_title));
            holder.getPayablePriceView().setText(
                    CurrencyFormatter.formatCurrency(bill.getMontantRestantDu(), bill.getCodeDevise())
            );
        }
    }

    /**
     * Holds the five views of one bill row, looked up once when the holder is created.
     */
    static class BillViewHolder extends RecyclerView.ViewHolder {

        private final TextView paidDateView;
        private final TextView paidPriceView;

        private final TextView payableDateView;
        private final TextView payablePriceView;

        private final LinearLayout payableLayout;


        BillViewHolder(View itemView) {
            super(itemView);
            this.paidDateView = (TextView) itemView.findViewById(R.id.cftv_paid_date);
            this.paidPriceView = (TextView) itemView.findViewById(R.id.cftv_paid_price);

            this.payableDateView = (TextView) itemView.findViewById(R.id.cftv_payable_date);
            this.payablePriceView = (TextView) itemView.findViewById(R.id.cftv_payable_price);
            this.payableLayout = (LinearLayout) itemView.findViewById(R.id.ll_payable);
        }

        TextView getPaidDateView() {
            return paidDateView;
        }

        TextView getPaidPriceView() {
            return paidPriceView;
        }

        TextView getPayableDateView() {
            return payableDateView;
        }

        TextView getPayablePriceView() {
            return payablePriceView;
        }

        LinearLayout getPayableLayout() {
            return payableLayout;
        }
    }
}
