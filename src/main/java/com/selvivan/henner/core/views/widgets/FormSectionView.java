/*
 * Builds a titled form section with an info icon. Child views added through addView land in an
 * inner container below the title, not directly in the section.
 */
package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvivan.henner.core.R;

public class FormSectionView extends LinearLayout {

    private CustomFontTextView titleView;
    private LinearLayout container;
    private ImageView infoView;

    public FormSectionView(Context context) {
        super(context);
        init();
    }

    private void init() {
        View v = inflate(getContext(), R.layout.form_section, this);
        titleView = (CustomFontTextView) v.findViewById(R.id.cftv_section_title);
        infoView = (ImageView) v.findViewById(R.id.iv_info);
        container = (LinearLayout) v.findViewById(R.id.ll_container_section);
    }

    /**
     * Rounds the value and applies it as pixels to all four sides; no dp conversion happens here.
     * For example, 7.5 becomes 8 px.
     */
    public void setPadding(float dp_padding) {
        int padding = Math.round(dp_padding);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Only this single-argument overload is redirected to the container; other addView overloads
     * still add to the section itself.
     */
    @Override
    public void addView(View view) {
        container.addView(view);
    }

    public ImageView getInfo() {
        return infoView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public CustomFontTextView getTitle() {
        return titleView;
    }
}
