/*
 * Shows a mixed list of ResMedDataNetwork headers, network-type and other ResMedPartner items and
 * a PlaceholderMarker row, mapping each object's class to one of four view types and holders.
 * Partner cards can be swiped left. The adapter passes the swipe library's callbacks on to its own
 * methods, which build one result action per swipe. Those actions read and toggle the Checkable
 * state of the item in the shared items list and notify the change, so onBindViewHolder redraws
 * the card slid open or closed. A completed opening swipe reports the position to the
 * ItemActionListener set through setItemActionListener.
 */
package com.selvivan.henner.uhcglobal.network.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.models.Checkable;
import com.selvivan.henner.core.models.resMed.PartnerType;
import com.selvivan.henner.core.models.resMed.ResMedDataNetwork;
import com.selvivan.henner.core.models.resMed.ResMedPartner;
import com.selvivan.henner.core.utils.ViewUtils;
import com.selvivan.henner.core.views.cards.SwipeableViewHolder;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.placeholder.PlaceholderMarker;
import com.selvivan.henner.uhcglobal.network.holders.ResMedCardHolder;
import com.selvivan.henner.uhcglobal.network.holders.ResMedHeaderHolder;
import com.selvivan.henner.uhcglobal.network.holders.ResMedNetworkHeaderHolder;
import com.selvivan.henner.uhcglobal.network.holders.ResMedPartnerHeaderHolder;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;

import java.util.List;

public class ResMedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SwipeableItemAdapter {
    private SwipeableViewHolder.ItemActionListener listener;
    /**
     * Shared with the swipe actions, which read and change items in it by position, so any change
     * to it must be followed by the matching adapter notification.
     */
    private List<Object> items;
    /**
     * Left swipe limit as a fraction computed against the screen width and applied as a negative
     * amount; it stays 0 when the context is null, which leaves cards no room to swipe left.
     */
    private float buttonWidthRatio = 0;

    /**
     * The four SwipeableItemAdapter callbacks cast the holder to AbstractSwipeableItemViewHolder
     * and forward to the public methods below; the swipe-started and background callbacks reach
     * methods that do nothing.
     */
    @Override
    public int onGetSwipeReactionType(RecyclerView.ViewHolder holder, int position, int x, int y) {
        return swipeReactionType((AbstractSwipeableItemViewHolder) holder, position, x, y);
    }

    @Override
    public SwipeResultAction onSwipeItem(RecyclerView.ViewHolder holder, int position, int result) {
        return createSwipeAction((AbstractSwipeableItemViewHolder) holder, position, result);
    }

    @Override
    public void onSetSwipeBackground(RecyclerView.ViewHolder holder, int position, int type) {
        onSwipeItemUpdated((AbstractSwipeableItemViewHolder) holder, position, type);
    }

    @Override
    public void onSwipeItemStarted(RecyclerView.ViewHolder holder, int position) {
        onBindSwipeItem((AbstractSwipeableItemViewHolder) holder, position);
    }

    public ResMedAdapter(Context context, List<Object> items) {
        this.items = items;
        // With stable ids on, getItemId returns the position, so an id follows the slot and not
        // the item; inserting or removing items shifts the ids.
        setHasStableIds(true);
        if (context != null) {
            final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Screen width in dp, e.g. 720 px at density 2 gives 360 dp. The button dimension goes
            // through the same px-to-dp step, is truncated to int, doubled and divided by this: a
            // dimension of 80 dp gives 160 / 360 ≈ 0.44.
            float dpWidth = metrics.widthPixels / metrics.density;
            // Width of the two hidden buttons as a fraction of the screen width
            buttonWidthRatio = (int) (context.getResources().getDimension(R.dimen.swipe_hidden_button_width)
                    / context.getResources().getDisplayMetrics().density) * 2 / dpWidth;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters: NETWORK-type partners are matched before the generic ResMedPartner check,
        // so they get type 1 and all other partners get type 3.
        if (items.get(position) instanceof ResMedDataNetwork) {
            return 0;
        } else if (items.get(position) instanceof ResMedPartner &&
                ((ResMedPartner) items.get(position)).getIdentifierType() == PartnerType.NETWORK) {
            return 1;
        } else if (items.get(position) instanceof PlaceholderMarker) {
            return 2;
        } else if (items.get(position) instanceof ResMedPartner) {
            return 3;
        }

        // Any other class gives -1, which onCreateViewHolder rejects with an
        // IllegalStateException.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case 3:
                view = inflater.inflate(R.layout.ui_carte_ps_cardview_swipeable, parent, false);
                return new ResMedCardHolder(view, parent.getContext());
            case 0:
                view = inflater.inflate(R.layout.ui_network_resmed_header, parent, false);
                return new ResMedNetworkHeaderHolder(view, parent.getContext());
            case 2:
                view = inflater.inflate(R.layout.ui_resmed_cardview_header, parent, false);
                return new ResMedHeaderHolder(view, parent.getContext());
            case 1:
                view = inflater.inflate(R.layout.ui_resmed_network_partner_header, parent, false);
                return new ResMedPartnerHeaderHolder(view, parent.getContext());
            default:
                throw new IllegalStateException("Unknown ID! :" + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 3:
                ResMedCardHolder itemView = (ResMedCardHolder) holder;
                itemView.bindPartner((ResMedPartner) items.get(position));
                // The position passed here is the one the card's click listeners will report.
                itemView.bindListeners(listener, position);
                // Left swipe is capped at buttonWidthRatio and right swipe is disabled.
                itemView.setMaxLeftSwipeAmount(-buttonWidthRatio);
                itemView.setMaxRightSwipeAmount(0);
                // Checked partners are drawn already slid left by the full ratio and unchecked
                // ones at rest; this is how setChecked plus notifyItemChanged in a swipe action
                // opens or closes the card.
                itemView.setSwipeItemHorizontalSlideAmount(((ResMedPartner) items.get(position)).isChecked() ? -buttonWidthRatio : 0);
                break;
            case 0:
                ((ResMedNetworkHeaderHolder) holder).bind((ResMedDataNetwork) items.get(position));
                break;
            case 2:
                ResMedHeaderHolder headerHolder = (ResMedHeaderHolder) holder;
                // Hides the header only when the list is empty.
                headerHolder.hideIfNeeded(items.isEmpty());
                break;
            case 1:
                ((ResMedPartnerHeaderHolder) holder).bind((ResMedPartner) items.get(position));
                break;
            default:
                break;
        }
    }

    public int swipeReactionType(AbstractSwipeableItemViewHolder holder, int position, int x, int y) {
        // Holders without a swipeable container get reaction 0, as does a touch outside the
        // container.
        if (holder.getSwipeableContainerView() == null) {
            return 0;
        }

        // Swiping is only allowed when the touch starts inside the swipeable container
        if (ViewUtils.isXWithinView(holder.getSwipeableContainerView(), x)) {
            return 8194;
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public SwipeResultAction createSwipeAction(
            AbstractSwipeableItemViewHolder entityViewHolder, int position, int result) {
        // -1 is RecyclerView.NO_POSITION; no action object is created for it.
        if (position == -1) {
            return null;
        }
        // Result 2 yields SwipeAction, which checks the item; every other result yields
        // CheckSwipeAction, which unchecks the item if it is checked.
        if (result != 2) {
            return new CheckSwipeAction(this, position);
        } else {
            return new SwipeAction(this, position);
        }
    }

    public void setItemActionListener(SwipeableViewHolder.ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Left empty: the swipe-started and swipe-background callbacks forwarded here do nothing.
     */
    public void onBindSwipeItem(AbstractSwipeableItemViewHolder holder, int position) {
    }

    public void onSwipeItemUpdated(AbstractSwipeableItemViewHolder holder, int position, int type) {
    }

    /**
     * Closes an open card: a checked item is unchecked and redrawn at rest, while an unchecked one
     * is left alone.
     */
    private static class CheckSwipeAction extends SwipeResultActionDefault {
        private ResMedAdapter adapter;
        private final int position;

        /* package local */ CheckSwipeAction(ResMedAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            // Reads the item through the adapter's list at the position captured when the swipe
            // ended.
            Checkable checkable = ((Checkable) adapter.items.get(position));
            if (checkable.isChecked()) {
                checkable.setChecked(false);
                adapter.notifyItemChanged(position);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // The adapter reference is dropped once the library cleans up the action.
            adapter = null;
        }
    }

    /**
     * Opens a card: it marks the item checked, redraws it slid left and, after the slide
     * animation, reports the position as a click.
     */
    private static class SwipeAction extends SwipeResultActionMoveToSwipedDirection {
        private ResMedAdapter adapter;
        private final int position;
        /**
         * Set only when this swipe changed an item from unchecked to checked.
         */
        private boolean swiped;

        /* package local */ SwipeAction(ResMedAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();

            // Non-Checkable items and already checked items are left unchanged, so no click is
            // reported for them.
            if (!(adapter.items.get(position) instanceof Checkable)) {
                return;
            }

            Checkable checkable = ((Checkable) adapter.items.get(position));
            if (checkable.isChecked()) {
                return;
            } else {
                checkable.setChecked(true);
                adapter.notifyItemChanged(position);
                this.swiped = true;
            }
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
            // Uses the adapter field, which onCleanUp sets to null, so this depends on the
            // animation end arriving before cleanup; a null listener skips the report.
            if (this.swiped && adapter.listener != null) {
                adapter.listener.onItemClicked(position);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            adapter = null;
        }
    }
}
