/*
 * Swipeable RecyclerView adapter for the demands screen, with a header row and conversation rows,
 * built on SwipeableAdapter with the given data set. Header holders are inflated from the header
 * card layout and item holders from the exchange card layout, both receiving the context inherited
 * from the base class. Starting a swipe routes to bindHolder, which has no body here.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.cards.ExchangeHistoryViewHolder;
import com.selvivan.henner.core.views.cards.MyDemandsConversationViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;

import java.util.List;

public class MyDemandsAdapter extends SwipeableAdapter{

    /**
     * Each non-header row gets a conversation holder built from the exchange card layout.
     */
    @Override protected RecyclerView.ViewHolder createHolder(ViewGroup parent) {
        return buildExchangeViewHolder(parent);
    }

    @Override public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return buildHeaderViewHolder(parent);
    }

    /**
     * The holder must be an AbstractSwipeableItemViewHolder, or the cast throws.
     */
    @Override public void onSwipeItemStarted(RecyclerView.ViewHolder holder, int position) {
        bindHolder((AbstractSwipeableItemViewHolder)holder,position);
    }

    public MyDemandsAdapter(Context context,List dataSet) {
        super(context,dataSet, 1);
    }

    public ExchangeHistoryViewHolder buildHeaderViewHolder(ViewGroup parent) {
        View girdItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_cardview_my_demands_header, parent, false);
        // context is the field inherited from SwipeableAdapter.
        return new ExchangeHistoryViewHolder(girdItem, context);
    }

    protected MyDemandsConversationViewHolder buildExchangeViewHolder(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_cardview_my_demands_exchange,parent,false);
        return new MyDemandsConversationViewHolder(view,context);
    }

    /**
     * Empty here, so starting a swipe changes nothing unless a subclass overrides this.
     */
    public void bindHolder(AbstractSwipeableItemViewHolder holder, int position) {

    }
}
