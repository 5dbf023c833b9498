/*
 * Feeds a grid of FormGridItemView tiles from parallel lists that give the label, background
 * color, icon and value at each position. Optional text colors and highlight flags can be set
 * afterwards. getView builds a new tile on every call, styles it from those lists, and wires a
 * click that by default opens the position's value as an attachment in the adapter's category.
 * Subclasses can change the tile type through createItemView and the click action through
 * onItemClicked.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.models.forms.ElementPosition;
import com.selvivan.henner.core.views.widgets.FormGridItemView;

import java.util.List;

public class IconTextAdapter extends BaseAdapter {

    private final Context context;
    private final List<Integer> backgrounds;
    private final List<String> labels;
    private final List<Drawable> icons;
    private final List<String> values;
    private final String category;
    private List<Integer> textColors;
    private List<Boolean> highlighted;
    private int itemHeight = 0;
    protected int textSize;
    /**
     * Sets which side of the label the icon is drawn on; it can be changed from within this
     * package.
     */
    ElementPosition iconPosition = ElementPosition.TOP;

    public IconTextAdapter(Context context, List<Integer> backgrounds, List<String> labels, List<Drawable> icons, List<String> values, String category) {
        this.context = context;
        this.backgrounds = backgrounds;
        this.labels = labels;
        this.icons = icons;
        this.values = values;
        this.category = category;
    }

    /**
     * These constructors leave category null and convert a dimension resource into a pixel height
     * for every tile.
     */
    IconTextAdapter(Context context, List<Integer> backgrounds, List<String> labels, List<Drawable> icons, List<String> values, int itemHeightRes) {
        this(context, backgrounds, labels, icons, values, null);
        this.itemHeight = context.getResources().getDimensionPixelSize(itemHeightRes);
    }

    IconTextAdapter(Context context, List<Integer> backgrounds, List<String> labels, List<Drawable> icons, List<String> values, int itemHeightRes, int textSize) {
        this(context, backgrounds, labels, icons, values, null);
        this.itemHeight = context.getResources().getDimensionPixelSize(itemHeightRes);
        // textSize is passed to setTextSize unchanged, and a value of zero or less keeps the
        // tile's own size.
        this.textSize = textSize;
    }

    @Override
    public int getCount() {
        // The labels list sets the count, so backgrounds, icons and values need at least as many
        // entries, as do textColors and highlighted when they are set; otherwise getView throws
        // IndexOutOfBoundsException.
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0 and getItem returns null, so callers have to work from the
        // position.
        return 0;
    }

    protected FormGridItemView createItemView() {
        return new FormGridItemView(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call creates a new tile and no tile is recycled.
        FormGridItemView itemView = createItemView();
        itemView.setText(labels.get(position));

        // Without text colors, the tile gets a flat background color. With them, it gets a
        // drawable filled with the background color and outlined with a 1-pixel stroke in the text
        // color.
        if (textColors == null) {
            itemView.setBackgroundColor(backgrounds.get(position));
        } else {
            itemView.setTextColor(textColors.get(position));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(backgrounds.get(position));
            gradientDrawable.setStroke(1, textColors.get(position));
            itemView.setBackground(gradientDrawable);
        }

        if(textSize > 0) {
            itemView.setTextSize(textSize);
        }

        switch (iconPosition) {
            case START:
                itemView.setDrawables(icons.get(position), null, null, null);
                break;
            case TOP:
                itemView.setDrawables(null, icons.get(position), null, null);
                break;
            case END:
                itemView.setDrawables(null, null, icons.get(position), null);
                break;
            case BOTTOM:
                itemView.setDrawables(null, null, null, icons.get(position));
                break;
        }

        if (itemHeight > 0) {
            itemView.setHeight(itemHeight);
        }

        // Each highlight entry is unboxed, so a null entry at a shown position throws
        // NullPointerException.
        if (highlighted != null && highlighted.get(position)) {
            itemView.showLogo();
        }

        // A lone tile is centered horizontally.
        if(labels.size() == 1) {
            itemView.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        }

        // The lambda keeps the position from this call, which stays correct because the tile is
        // never reused for another position.
        itemView.setOnClickListener(v -> onItemClicked(position));

        return itemView;
    }

    protected void onItemClicked(int position) {
        // Clicks do nothing unless the context is a MainActivityBase.
        if (context instanceof MainActivityBase) {
            ((MainActivityBase) context).showAttachment(values.get(position), category);
        }
    }

    public void setTextColors(List<Integer> textColors) {
        this.textColors = textColors;
    }

    public void setHighlighted(List<Boolean> highlighted) {
        this.highlighted = highlighted;
    }
}
