/*
 * Base RecyclerView adapter that holds a list of items, counts rows by the list's size and leaves
 * holder creation to createHolder.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

abstract class BaseItemAdapter<T, I extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> items;
    protected final Context context;

    BaseItemAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected abstract I createHolder(ViewGroup parent);

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createHolder(parent);
    }

    public void setItems(List<T> items) {
        // The held list is the one given to the constructor and is emptied in place, so passing
        // that same list here would leave it empty.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

}
