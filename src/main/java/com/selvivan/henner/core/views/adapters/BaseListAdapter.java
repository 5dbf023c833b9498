/*
 * Backs an ArrayAdapter with the caller's own list instead of ArrayAdapter's internal one, so
 * getItem, getCount and remove all act on that list. getView inflates the given row layout only
 * when no recycled view is offered, then hands the view to populateView. The boolean passed there
 * tells a subclass whether the view is fresh, so per-view setup can run once.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends ArrayAdapter<T> {

    private final List<T> items;
    private final LayoutInflater inflater;
    private final int itemLayoutRes;
    protected final Context context;

    public BaseListAdapter(Context context, List<T> items, int itemLayoutRes) {
        // The layout resource given to ArrayAdapter is 0 because getView is overridden and never
        // uses ArrayAdapter's own layout.
        super(context, 0);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.itemLayoutRes = itemLayoutRes;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            view = inflater.inflate(itemLayoutRes, parent, false);
        }
        return populateView(view, position, convertView == null);
    }

    // The flag is true when the view has just been inflated.
    protected abstract View populateView(View view, int position, boolean withItemHolder);

    @Override
    public void remove(T item) {
        items.remove(item);
    }
}
