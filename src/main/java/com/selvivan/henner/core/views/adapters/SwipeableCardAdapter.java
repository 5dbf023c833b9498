/*
 * Supplies the view holders for a SwipeableAdapter list of network care cards. Item rows inflate
 * the swipeable card layout into a NetworkCareViewHolder. The header inflates the header card
 * layout into a NoResultsViewHolder, and both holders get the base adapter's context. The start of
 * a swipe is routed into onBindSwipeableViewHolder.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.cards.NetworkCareViewHolder;
import com.selvivan.henner.core.views.cards.NoResultsViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;

import java.util.List;

public class SwipeableCardAdapter extends SwipeableAdapter implements SwipeableItemAdapter {
    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent) {
        return createSwipeableViewHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return createHeaderViewHolder(parent);
    }

    @Override
    public void onSwipeItemStarted(RecyclerView.ViewHolder holder, int position) {
        // The holder is cast to AbstractSwipeableItemViewHolder, so any holder that reaches here
        // must extend it or the cast fails.
        onBindSwipeableViewHolder((AbstractSwipeableItemViewHolder) holder, position);
    }

    public SwipeableCardAdapter(Context context, List items) {
        super(context, items, 2);
    }

    /**
     * This has an empty body in this class; because it is public and non-final, a subclass can put
     * swipe-time binding here.
     */
    public void onBindSwipeableViewHolder(AbstractSwipeableItemViewHolder holder, int position) {}

    public NoResultsViewHolder createHeaderViewHolder(ViewGroup parent) {
        return new NoResultsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_carte_ps_cardview_header, parent, false), context);
    }

    protected NetworkCareViewHolder createSwipeableViewHolder(ViewGroup parent) {
        return new NetworkCareViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_carte_ps_cardview_swipeable, parent, false), context);
    }

}
