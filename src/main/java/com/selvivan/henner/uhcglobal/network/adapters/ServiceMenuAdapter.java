/*
 * Grid of service entries whose clicks are logged to analytics. When the context is a
 * MainActivityBase, a click also switches the toolbar mode and then opens either the categories
 * for the clicked id or, for id 3, MainActivity's current fragment.
 */
package com.selvivan.henner.uhcglobal.network.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.NetworkCareLabels;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.adapters.NetworkCareGridAdapter;
import com.selvivan.henner.uhcglobal.activities.MainActivity;

import java.util.List;

class ServiceMenuAdapter extends NetworkCareGridAdapter {
    private final Context context;

    ServiceMenuAdapter(Context context, List<Integer> ids, List<String> titles, List<Drawable> imageIds, List<String> urls,
                       List<Integer> backgrounds, int column) {
        super(context, ids, titles, imageIds, urls, backgrounds, column);
        // Kept for both the analytics call and the navigation on click.
        this.context = context;
    }


    @Override
    protected void onItemClicked(int position) {
        // The analytics label is derived from the item id at the clicked position, not from its
        // title.
        Analytics.trackEvent(context,
                Screen.NetworkCarePartners.getLabel(),
                EventAction.Click.getLabel(),
                NetworkCareLabels.labelFor(getItemIds().get(position)));
        // With any other context the click is only tracked.
        if (context instanceof MainActivityBase) {
            ((MainActivityBase) context).setToolbarMode(true);
            // Id 3 opens the partner search (MainActivity's getCurrentFragment) instead of
            // categories; MainActivity is the only MainActivityBase.
            if (3 == getItemIds().get(position)) {
                ((MainActivity) context).getCurrentFragment();
            } else {
                ((MainActivityBase) context).showNetworkCareCategories(getItemIds().get(position));
            }
        }

    }
}
