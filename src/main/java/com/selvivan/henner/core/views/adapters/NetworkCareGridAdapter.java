/*
 * Grid of care-network tiles built on IconTextAdapter. itemIds runs parallel to the icon, title,
 * background and colour lists and gives each tile its type. A click records an analytics event
 * labelled from that type. Types 4 and 5 then open their own dedicated activity screens, and every
 * other type switches the toolbar mode and opens that type's category list. A grid with exactly
 * one tile uses a separate layout with the icon at the start and larger text.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.models.forms.ElementPosition;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.NetworkCareLabels;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.widgets.FormGridItemView;

import java.util.List;

public class NetworkCareGridAdapter extends IconTextAdapter {

    private final Context context;
    private final List<Integer> itemIds;

    /**
     * Uses the fixed network-care item height resource with a caller-chosen text size; the other
     * constructor takes the height and leaves the text size to the parent.
     */
    public NetworkCareGridAdapter(final Context context, final List<Integer> iconIds, final List<String> titles,
            final List<Drawable> backgrounds, final List<String> color, final List<Integer> itemIds,
            int itemTextSize) {
        super(context, iconIds, titles, backgrounds, color,
                R.dimen.network_care_grid_item_height, itemTextSize);
        this.context = context;
        this.itemIds = itemIds;
    }

    public NetworkCareGridAdapter(final Context context, final List<Integer> iconIds, final List<String> titles,
            final List<Drawable> backgrounds,
            final List<String> color, final int gridItemHeight, final List<Integer> itemIds) {
        super(context, iconIds, titles, backgrounds, color, gridItemHeight);
        this.context = context;
        this.itemIds = itemIds;
    }

    @Override
    protected FormGridItemView createItemView() {

        // With a single tile, the inherited iconPosition and textSize fields are overwritten
        // before the view is built, so the icon sits at the start and the text is size 20.
        if (itemIds.size() == 1) {
            iconPosition = ElementPosition.START;
            textSize = 20;

            return new FormGridItemView(context, R.layout.form_gridview_network_alone);
        }

        return super.createItemView();
    }

    @Override protected void onItemClicked(int position) {

        Analytics.trackEvent(context,
                Screen.NetworkCarePartners.getLabel(),
                EventAction.Click.getLabel(), NetworkCareLabels.labelFor(itemIds.get(position)));

        if (context instanceof MainActivityBase) {

            // position indexes itemIds, so itemIds must be at least as long as the grid; for
            // example, itemIds [4] sends the only tile to the first dedicated screen.
            final int indexType = itemIds.get(position);

            if (4 == indexType) {
                ((MainActivityBase) context).openSanteClair();
            } else if (5 == indexType) {
                ((MainActivityBase) context).openKalixia();
            } else {
                ((MainActivityBase) context).setToolbarMode(true);
                ((MainActivityBase) context).showNetworkCareCategories(itemIds.get(position));
            }
        }
    }

    /**
     * Exposes the id list so subclasses can read tile types.
     */
    protected List<Integer> getItemIds() {
        return itemIds;
    }
}
