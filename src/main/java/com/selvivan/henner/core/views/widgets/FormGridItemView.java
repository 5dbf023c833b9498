/*
 * Builds a grid tile that shows a title, a colored background container and an optional logo. The
 * layout defaults to form_gridview_item, and a constructor can swap in another layout. Styling
 * calls go to the inner title and container views rather than to the tile itself.
 */
package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvivan.henner.core.R;

public class FormGridItemView extends RelativeLayout {

    private CustomFontTextView titleView;
    private RelativeLayout container;
    /**
     * This default applies only when the one-argument constructor is used.
     */
    private int layoutRes = R.layout.form_gridview_item;
    private ImageView logoView;

    public FormGridItemView(Context context) {
        super(context);
        init();
    }

    public FormGridItemView(Context context, int layoutRes) {
        super(context);
        // The layout is assigned before init so that init inflates it. Any replacement layout must
        // contain the same three ids; otherwise a lookup returns null and the text styling in init
        // throws.
        this.layoutRes = layoutRes;
        init();
    }

    private void init() {
        View v = inflate(getContext(), layoutRes, this);
        titleView = (CustomFontTextView) v.findViewById(R.id.cftv_form_gridview_item_title);
        container = (RelativeLayout) v.findViewById(R.id.rl_form_gridview_item);
        logoView = (ImageView) v.findViewById(R.id.iv_logo);
        // The size is set in sp (16 here), and white is the default text color, overriding
        // whatever the layout declares.
        titleView.setTextSize(16f);
        titleView.setTextColor(Color.WHITE);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        container.setBackgroundColor(backgroundColor);
    }

    public void setDrawables(Drawable drawableStart, Drawable drawableTop, Drawable drawableEnd, Drawable drawableBottom) {
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, drawableTop, drawableEnd, drawableBottom);
    }

    public void setHeight(int height) {
        // Keeps the container's current width and replaces its params with new ones, so any layout
        // rules or margins set on the container are dropped.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(container.getLayoutParams().width, height);
        container.setLayoutParams(layoutParams);
    }

    public void setTextColor(int textColor) {
        titleView.setTextColor(textColor);
    }

    public void setTextSize(int textSize) {
        // The int is applied in the default unit, sp.
        titleView.setTextSize(textSize);
    }

    public void showLogo() {
        logoView.setVisibility(VISIBLE);
    }
}
