/*
 * Holds the views of one row in a list of dispatched care categories: an icon, a title, a details
 * line and an amount. They are resolved once by id and returned as they are, and getItemView
 * exposes the row root so callers can act on the whole row, for example by attaching a click
 * listener.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

public class DispatchedCareCategoryViewHolder extends RecyclerView.ViewHolder {

    private final ImageView categoryIcon;
    private final CustomFontTextView categoryTitle;
    private final CustomFontTextView categoryDetails;
    private final CustomFontTextView categoryAmount;

    public DispatchedCareCategoryViewHolder(View v) {
        super(v);

        this.categoryIcon = (ImageView) v.findViewById(R.id.iv_dispatched_cares_category);
        this.categoryTitle = (CustomFontTextView) v.findViewById(R.id.cftv_dispatched_care_category_title);
        this.categoryDetails = (CustomFontTextView) v.findViewById(R.id.cftv_dispatched_care_category_details);
        this.categoryAmount = (CustomFontTextView) v.findViewById(R.id.cftv_dispatched_care_category_amount);
    }

    public ImageView getCategoryIcon() {
        return categoryIcon;
    }

    public CustomFontTextView getCategoryTitle() {
        return categoryTitle;
    }

    public CustomFontTextView getCategoryDetails() {
        return categoryDetails;
    }

    public CustomFontTextView getCategoryAmount() {
        return categoryAmount;
    }

    /**
     * Returns the inherited itemView, which is the same view that was passed to the constructor.
     */
    public View getItemView() {
        return itemView;
    }
}
