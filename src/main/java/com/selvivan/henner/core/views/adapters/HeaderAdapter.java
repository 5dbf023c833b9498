/*
 * Adds one header row at adapter position 0 in front of the base adapter's items, so list index i
 * appears at adapter position i + 1. The header holder is created once, cached in headerHolder and
 * marked non-recyclable, so every request for the header type returns that same instance.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

abstract class HeaderAdapter<T, H extends RecyclerView.ViewHolder, I extends RecyclerView.ViewHolder> extends BaseItemAdapter<T, I> {

    List<T> items2;
    protected final Context context2;
    H headerHolder;

    HeaderAdapter(Context context, List<T> items) {
        super(context, items);
        context2 = context;
        // items2 is the same list the base class holds, so setItems also changes what subclasses
        // read here.
        items2 = items;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1; // Add a header at first position
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the header and 1 is every item. onCreateViewHolder receives this type in
        // its position parameter and checks it against 0.
        return (isHeaderPosition(position)) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        RecyclerView.ViewHolder itemViewHolder;
        if (position == 0) {
            if (headerHolder == null) {
                headerHolder = createHeaderHolder(parent);
                headerHolder.setIsRecyclable(false);
            }
            itemViewHolder = headerHolder;
        } else {
            itemViewHolder = super.onCreateViewHolder(parent, position);
        }
        return itemViewHolder;
    }

    protected abstract H createHeaderHolder(ViewGroup parent);

    boolean isHeaderPosition(int position) {
        return (position == 0);
    }

}
