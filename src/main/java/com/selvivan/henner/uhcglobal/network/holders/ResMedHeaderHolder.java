/*
 * Header row for the partner list that binds no data; the adapter only asks it to hide when the
 * list is empty.
 */
package com.selvivan.henner.uhcglobal.network.holders;

import android.content.Context;
import android.view.View;

import com.selvivan.henner.core.models.resMed.ResMedPartner;
import com.selvivan.henner.core.views.cards.RecyclerHolderBase;

import java.util.List;

public class ResMedHeaderHolder extends RecyclerHolderBase<ResMedPartner> {
    public ResMedHeaderHolder(View view, Context context) {
        super(view, context);

    }

    @Override
    public void bindItems(List<ResMedPartner> items) {
        // Binding items is not supported; callers use hideIfNeeded instead.
        throw new IllegalStateException("ResMedListHeaderViewHolder.bindView() shouldn't be called!");
    }

    public void hideIfNeeded(boolean empty) {
        // It only hides: a non-empty list leaves the current visibility unchanged.
        if (empty) {
            this.itemView.setVisibility(View.GONE);
        }
    }
}
