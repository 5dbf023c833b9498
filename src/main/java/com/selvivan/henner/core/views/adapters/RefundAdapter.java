/*
 * Binds refund rows. Each RefundItem shows its primary and secondary labels, its reference, a
 * category icon, and either the formatted amount or a waiting-for-proof message. Tapping a row
 * opens the refund's details when the adapter's context is a MainActivityBase. Section rows get no
 * binding of their own here.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.models.listing.RefundItem;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.utils.CurrencyFormatter;
import com.selvivan.henner.core.views.cards.RefundViewHolder;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

import java.util.List;

public class RefundAdapter extends SectionedArrayAdapter {

    public RefundAdapter(Context context, List<Selectable> items) {
        // Unlike the news and quiz adapters, this passes 0 to the base constructor instead of a
        // colour.
        super(context, items, 0);
    }

    @Override
    protected int getSectionLayoutRes() {
        return R.layout.ui_sectioned_item_section;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.ui_refund_item;
    }

    @Override
    protected int getSectionViewId() {
        return R.id.rl_sectioned_item_section;
    }

    @Override
    protected int getItemViewId() {
        return R.id.rl_refund_item;
    }

    @Override
    protected void bindItem(final int position, View view) {
        RefundViewHolder holder = new RefundViewHolder(view);

        RefundItem item = (RefundItem) getItems().get(position);
        holder.getTitleText().setText(item.getPrimaryLabel());
        holder.getTypeText().setText(item.getSecondaryLabel());
        holder.getBeneficiaryText().setText(item.getReference());

        final Context context = getContext();
        final CustomFontTextView priceText = holder.getPriceText();
        // When the refund lacks its supporting document, the price slot shows a smaller, regular,
        // accent-coloured message instead of an amount. Both branches set colour, size and style,
        // so the result does not depend on what the view showed before.
        if (item.getRefund().isPieceJustificativeManquante()) {
            priceText.setTextColor(ContextCompat.getColor(context, R.color.text_accent));
            priceText.setTextSize(14.0F);
            priceText.setTextStyle(context.getResources().getInteger(R.integer.regular));
            priceText.setText(context.getString(R.string.refund_waiting_proof));
        } else {
            priceText.setTextColor(ContextCompat.getColor(context, R.color.title_primary));
            priceText.setTextStyle(context.getResources().getInteger(R.integer.light));
            priceText.setTextSize(23.0F);
            // The amount is formatted with the refund's own currency code.
            holder.getPriceText().setText(CurrencyFormatter.formatCurrency(item.getAmount(), item.getRefund().getCodeDevise()));
        }

        // getCategoryCode is used directly as a drawable resource id.
        holder.getPictureTypeImage().setImageDrawable(ContextCompat.getDrawable(context, item.getCategoryCode()));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof MainActivityBase) {
                    // The item is read from the list again at click time through the captured
                    // position, so the details shown follow the list's contents at the moment of
                    // the tap.
                    RefundItem item = (RefundItem) getItems().get(position);
                    ((MainActivityBase) context).showRefundDetails(item.getRefund());
                }
            }
        });
    }

    @Override
    protected void bindSection(int position, View sectionView) {}

}
