/*
 * Network view holder that also exposes two panels, one for an unavailable feature and one for an
 * empty favorites list, for callers to show or hide.
 */
package com.selvivan.henner.uhcglobal.network.holders;

import android.view.View;
import android.widget.RelativeLayout;

import com.selvivan.henner.core.views.cards.NetworkViewHolder;
import com.selvivan.henner.uhcglobal.R;

public class NetworkFeatureHolder extends NetworkViewHolder {
    private final RelativeLayout featureNotAvailableLayout;
    private final RelativeLayout noFavoritesLayout;

    public NetworkFeatureHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the layout has no such id, so either getter may return
        // null.
        this.featureNotAvailableLayout = (RelativeLayout) itemView.findViewById(R.id.network_feature_not_available);
        this.noFavoritesLayout = (RelativeLayout) itemView.findViewById(R.id.rl_network_no_favorites);
    }

    public RelativeLayout getFeatureNotAvailableLayout() {
        return featureNotAvailableLayout;
    }

    public RelativeLayout getNoFavoritesLayout2() {
        return noFavoritesLayout;
    }
}
