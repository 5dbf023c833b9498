/*
 * Lists professional categories in a RecyclerView, showing each item's search key with one layout
 * for every row. A click passes the GenericKeyValueItem at the holder's current adapter position
 * to the listener; with a null listener, clicks do nothing. The adapter keeps the list reference
 * it was given, so the item count always reflects that list.
 */
package com.selvivan.henner.core.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.views.cards.CategoryViewHolder;
import com.selvivan.henner.core.views.listeners.ItemSelectedListener;

import java.util.List;

public class ProfessionalCategoryAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<GenericKeyValueItem> categories;
    private final ItemSelectedListener itemClickListener;

    public ProfessionalCategoryAdapter(final List<GenericKeyValueItem> categories,
            final ItemSelectedListener itemClickListener) {
        this.categories = categories;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        // A single view type: every row is a CategoryViewHolder.
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ui_professional_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position) {

        final CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        categoryHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so the listener gets the item the row shows at that moment.
                    itemClickListener.onItemSelected(categories.get(categoryHolder.getAdapterPosition()));
                }
            }
        });
        // Rows display the search key rather than any other field of the item.
        categoryHolder.setCategory(categories.get(position).getSearchKey());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


}
