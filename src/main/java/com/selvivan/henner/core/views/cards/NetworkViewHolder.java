/*
 * Caches the views of the network card: a grid, a first-access container, a favourites heading and
 * a layout for the case with no favourites. All are found by id in the constructor. Callers get
 * them through getters and set their content and visibility.
 */
package com.selvivan.henner.core.views.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

public class NetworkViewHolder extends RecyclerView.ViewHolder {

    private final GridView gridView;
    private final View networkContainer;
    private final TextView favouritesText;
    private final CustomFontTextView firstAccessText;
    private final RelativeLayout noFavoritesLayout;
    private final View hospiwayContainer;

    public NetworkViewHolder(View v) {
        super(v);

        // The grid is typed as a plain GridView, so any GridView subclass declared in the layout
        // under this id is accepted.
        gridView = (GridView) v.findViewById(R.id.gv_container_first_part_network);
        networkContainer = v.findViewById(R.id.rl_network_first_access);
        favouritesText = (TextView) v.findViewById(R.id.cftv_my_favourites);
        firstAccessText = (CustomFontTextView) v.findViewById(R.id.cftv_network_first_access);
        noFavoritesLayout = (RelativeLayout) v.findViewById(R.id.rl_network_no_favorites);
        hospiwayContainer = v.findViewById(R.id.hospiway_container);
    }

    public GridView getGridView() {
        return gridView;
    }

    public View getNetworkContainer() {
        return networkContainer;
    }

    public TextView getFavouritesText() {
        return favouritesText;
    }

    public RelativeLayout getNoFavoritesLayout() {
        return noFavoritesLayout;
    }
}
