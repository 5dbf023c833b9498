/*
 * Holds a grid cell for the demands screen: a container, an image and a title, all inflated from
 * ui_grid_item_my_demands. Callers style the cell by getting these views; no data is bound here.
 */
package com.selvivan.henner.core.views.widgets;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvivan.henner.core.R;

public class MyDemandsGridItem extends RelativeLayout {

    private RelativeLayout container;
    private ImageView imageView;
    private CustomFontTextView title;

    public MyDemandsGridItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.ui_grid_item_my_demands, this);
        container = (RelativeLayout) findViewById(R.id.rl_grid_item_my_demands);
        imageView = (ImageView) findViewById(R.id.iv_grid_item_my_demands);
        title = (CustomFontTextView) findViewById(R.id.cftv_grid_item_my_demands);
    }

    public RelativeLayout getContainer() {
        return container;
    }

    /**
     * This setter and the two below replace only the stored references. The inflated children
     * remain in the layout.
     */
    public void setContainer(RelativeLayout container) {
        this.container = container;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public CustomFontTextView getTitle() {
        return title;
    }

    public void setTitle(CustomFontTextView title) {
        this.title = title;
    }

    /**
     * Delegates to the title view's toString, which is the view's own description, not its
     * displayed text.
     */
    @Override
    public String toString() {
        return title.toString();
    }
}
