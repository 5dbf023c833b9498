/*
 * Shows a single category heading in a list; the text view is found once at construction and
 * setCategory writes the given title into it.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvivan.henner.core.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

    private final TextView categoryText;

    public CategoryViewHolder(View v) {
        super(v);

        categoryText = (TextView) v.findViewById(R.id.cftv_category);
    }

    public void setCategory(String categoryTitle) {
        setCategoryText(categoryTitle);
    }

    private void setCategoryText(String title) {
        categoryText.setText(title);
    }
}
