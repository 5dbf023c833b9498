/*
 * Renders one selectable language row. setLanguage writes the label and shows a ticked check box
 * only on the selected row, and setColors themes the row background, the separator and the label.
 * Both setters act on views looked up once in the constructor.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

public class LanguageViewHolder extends RecyclerView.ViewHolder {

    private final LinearLayout layout;
    private final CustomFontTextView languageText;
    private final AppCompatCheckBox checkBox;
    private final View separator;

    public LanguageViewHolder(View v) {
        super(v);

        layout = (LinearLayout) v.findViewById(R.id.ll_itemView);
        languageText = (CustomFontTextView) v.findViewById(R.id.cftv_language);
        checkBox = (AppCompatCheckBox) v.findViewById(R.id.cb_language);
        separator = v.findViewById(R.id.separator);
    }

    public void setLanguage(String languageTitle, boolean isSelected) {
        languageText.setText(languageTitle);
        // Unselected rows hide the box with GONE so that it takes no space. setChecked is still
        // applied, so a recycled row never keeps a stale tick.
        checkBox.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        checkBox.setChecked(isSelected);
    }

    public void setColors(int layoutBackground, int separatorColor, int textColor) {
        layout.setBackgroundColor(layoutBackground);
        separator.setBackgroundColor(separatorColor);
        languageText.setTextColor(textColor);
    }
}
