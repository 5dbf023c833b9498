/*
 * Extends the demands list adapter so that its header row is a MyDemandsHeaderHolder inflated from
 * ui_cardview_my_demands_header, which in turn builds the pass-specific demand grid.
 */
package com.selvivan.henner.uhcglobal.network.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selvivan.henner.core.models.messaging.Conversation;
import com.selvivan.henner.core.views.adapters.MyDemandsAdapter;
import com.selvivan.henner.core.views.cards.ExchangeHistoryViewHolder;
import com.selvivan.henner.uhcglobal.R;

import java.util.List;

public class ConversationAdapter extends MyDemandsAdapter {

    public ConversationAdapter(final Context context, final List<Conversation> items) {
        super(context, items);
    }

    @Override
    public ExchangeHistoryViewHolder createHeaderHolder(final ViewGroup parent) {
        // Delegates so that both header hooks produce the same holder type from the same layout.
        return buildHeaderViewHolder(parent);
    }

    @Override
    public ExchangeHistoryViewHolder buildHeaderViewHolder(final ViewGroup parent) {
        return new MyDemandsHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_cardview_my_demands_header, parent, false), context);
    }
}
