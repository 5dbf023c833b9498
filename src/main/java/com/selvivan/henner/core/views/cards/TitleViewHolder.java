/*
 * Holds the single title text view of a header row, found once by id and exposed through
 * getTitleText for the adapter to set.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

public class TitleViewHolder extends RecyclerView.ViewHolder {

    private final CustomFontTextView titleText;

    public TitleViewHolder(View v) {
        super(v);

        titleText = (CustomFontTextView) v.findViewById(R.id.ctv_title);
    }

    public CustomFontTextView getTitleText() {
        return titleText;
    }
}
