/*
 * Lets each row of a header-led RecyclerView slide left to reveal action buttons through the
 * advrecyclerview swipe library. An item's checked flag records whether its row is open, and
 * binding slides checked rows to the open offset. An accepted swipe returns ExpandAction, which
 * checks the item and then notifies the listener, and any other result returns CollapseAction,
 * which unchecks it. The open offset is computed once in the constructor from the hidden button
 * width, the action count and the screen width. Adapter positions run one ahead of list indexes
 * because of the header.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.Checkable;
import com.selvivan.henner.core.utils.ViewUtils;
import com.selvivan.henner.core.views.cards.RecyclerHolderBase;
import com.selvivan.henner.core.views.cards.SwipeableViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;

import java.util.List;

/**
 * RecyclerView adapter class using swipe on the left side of each card to display linked action.
 */

public abstract class SwipeableAdapter<T extends Checkable, H extends RecyclerHolderBase<T>, I extends SwipeableViewHolder<T>>
        extends HeaderAdapter<T, H, I> implements SwipeableItemAdapter {

    /**
     * Fraction of the screen width a row slides when open. It stays 0 if the constructor gets no
     * context, so rows cannot open.
     */
    private float swipeOffset = 0.0f;

    private SwipeableViewHolder.ItemActionListener swipeListener;

    @Override
    public int onGetSwipeReactionType(RecyclerView.ViewHolder holder, int position, int x, int y) {
        return getSwipeReactionType((AbstractSwipeableItemViewHolder) holder, position, x, y);
    }

    @Override
    public SwipeResultAction onSwipeItem(RecyclerView.ViewHolder holder, int position, int result) {
        return getSwipeResultAction((AbstractSwipeableItemViewHolder) holder, position, result);
    }

    @Override
    public void onSwipeItemStarted(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onSetSwipeBackground(RecyclerView.ViewHolder holder, int position, int result) {
        // Forwards to the onSwipeItem hook, which subclasses can override.
        onSwipeItem((AbstractSwipeableItemViewHolder) holder, position, result);
    }

    protected SwipeableAdapter(Context context, List<T> items, int actionCount) {
        super(context, items);
        // The stable ids here are the row positions returned by the base getItemId.
        setHasStableIds(true);

        if (context2 != null) {
            DisplayMetrics metrics = context2.getResources().getDisplayMetrics();
            float dpWidth = metrics.widthPixels / metrics.density;
            // Example: a screen 1080 pixels wide at density 3 is 360 dp, and a button dimension of
            // 240 pixels is 80 dp after the cast truncates to a whole number. With 2 actions the
            // offset is 160 / 360, about 0.44.
            float itemWidth = (float) ((int) (context2.getResources().getDimension(R.dimen.swipe_hidden_button_width) / context2.getResources().getDisplayMetrics().density));
            swipeOffset = (itemWidth * actionCount) / dpWidth;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            // The header holder is re-cached on each bind and receives the whole item list.
            headerHolder = (H) holder;
            headerHolder.bindItems(items2);
        } else {
            // Adapter position p shows list index p - 1 because the header takes position 0.
            int pos = position - 1;
            final I i = (I) holder;
            i.bindItem(items2, pos);
            i.bindListeners(swipeListener, pos);
            // Rows can slide left up to the open offset and cannot slide right.
            i.setMaxLeftSwipeAmount(-swipeOffset);
            i.setMaxRightSwipeAmount(0.0f);
            // Rebinding restores each row's open or closed state from its item's checked flag.
            i.setSwipeItemHorizontalSlideAmount(items2.get(pos).isChecked() ? -swipeOffset : 0.0f);
        }
    }

    public int getSwipeReactionType(AbstractSwipeableItemViewHolder holder, int position, int x, int y) {
        // A holder without a swipeable container never reacts to a swipe.
        if (holder.getSwipeableContainerView() == null) {
            return 0;
        }

        // Swipes are accepted only when the touch x lies within the container view.
        if (ViewUtils.isXWithinView(holder.getSwipeableContainerView(), x)) {
            return 8194;
        }
        return 0;
    }

    public SwipeResultAction getSwipeResultAction(AbstractSwipeableItemViewHolder holder, int position, int result) {
        // An invalid position gets no action; result 2 opens the row, any other result closes it.
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        if (result == 2) {
            return new ExpandAction(this, position);
        } else {
            return new CollapseAction(this, position);
        }
    }

    public void setSwipeListener(SwipeableViewHolder.ItemActionListener listener) {
        this.swipeListener = listener;
    }

    public void onSwipeItem(AbstractSwipeableItemViewHolder holder, int position, int result) {
        //do nothing ATM
    }

    /**
     * Swipe result class which will expand the selected item to show the actions.
     */
    private static class ExpandAction extends SwipeResultActionMoveToSwipedDirection {

        private SwipeableAdapter adapter;
        private final int position;
        private boolean expanded;

        ExpandAction(SwipeableAdapter adapter1, int position1) {
            this.adapter = adapter1;
            this.position = position1;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            // The action holds the adapter position, so the item is read at position - 1.
            Checkable mot = (Checkable) adapter.items2.get(position - 1);
            // Only an unchecked item is checked, so expanded is true just when this swipe opened
            // the row, and the listener fires once per real opening.
            if (!mot.isChecked()) {
                mot.setChecked(true);
                adapter.notifyItemChanged(position - 1);
                expanded = true;
            }
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
            // The listener gets the list index, and only after the slide animation ends, only if
            // the row was opened and only if a listener is set.
            if (expanded && adapter.swipeListener != null) {
                adapter.swipeListener.onItemClicked(position - 1);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // Dropping the adapter reference after cleanup keeps a finished action from holding on
            // to the adapter.
            this.adapter = null;
        }
    }

    /**
     * Swipe result class which will collapse the selected item to hide the actions.
     */
    private static class CollapseAction extends SwipeResultActionDefault {

        private SwipeableAdapter adapter;
        private final int position;

        CollapseAction(SwipeableAdapter adapter1, int position1) {
            this.adapter = adapter1;
            this.position = position1;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            Checkable mot = (Checkable) adapter.items2.get(position - 1);
            // Only an open item is unchecked and refreshed, so collapsing a closed row changes
            // nothing.
            if (mot.isChecked()) {
                mot.setChecked(false);
                adapter.notifyItemChanged(position - 1);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            adapter = null;
        }
    }

}
