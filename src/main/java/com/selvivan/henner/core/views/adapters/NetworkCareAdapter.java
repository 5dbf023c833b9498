/*
 * Drives a RecyclerView whose position 0 is a header, followed by the favourite items. Each header
 * bind rebuilds the grid tiles: a CarteBlanche tile only when the session has refund
 * authorization, then always an Other tile. It also chooses between the first-access container and
 * the no-favourites layout using per-beneficiary preferences. Items that are NetworkCare are bound
 * to card holders, and a tap opens their details in MainActivityBase. Protected hooks and getters
 * let subclasses change the tiles and the header.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.networkCare.NetworkCare;
import com.selvivan.henner.core.fragments.networkcare.NetworkCareType;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.views.cards.NetworkCareCardViewHolder;
import com.selvivan.henner.core.views.cards.NetworkViewHolder;
import com.selvivan.henner.core.views.listeners.ConfirmListener;

import java.util.ArrayList;
import java.util.List;

public class NetworkCareAdapter
        extends HeaderAdapter {

    /**
     * May hold objects other than NetworkCare; those rows are left unbound. updateItems replaces
     * the whole list.
     */
    protected List<Object> items;

    private final ConfirmListener confirmListener;

    private final Context context;
    /**
     * These five lists run in parallel as tile data; all are null until setupHeader first runs.
     */
    private List<Integer> colors;
    private List<String> labels;
    private List<Drawable> icons;
    private List<String> subtitles;
    private List<Integer> gridSpans;


    public NetworkCareAdapter(Context context, List<Object> items, ConfirmListener confirmListener) {
        super(context, items);
        this.context = context;
        this.items = items;
        this.confirmListener = confirmListener;
    }

    public void updateItems(List<Object> items) {
        this.items = items;
        // This rebinds every row, including the header, so the no-favourites layout follows the
        // new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The header, then the current items list.
        return items.size() + 1;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return inflateHeader(parent);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent) {
        return inflateFavouriteHolder(parent);
    }

    public NetworkViewHolder inflateHeader(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ui_network_header, parent, false);
        return new NetworkViewHolder(v);
    }

    protected NetworkCareCardViewHolder inflateFavouriteHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ui_network_cardview_favourite, parent, false);

        return new NetworkCareCardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // position 0 is the header, so the items are shifted by one
        if (position == 0) {
            NetworkViewHolder networkHolder = (NetworkViewHolder) holder;
            setupHeader(networkHolder);
            ((NetworkViewHolder) holder).getFavouritesText().setText(context.getString(R.string.ctv_my_favourites));
            bindHeader(networkHolder);

        } else if (!items.isEmpty()) {
            // The header takes position 0, so position 1 maps to items[0] and position n to
            // items[n-1].
            int virtPosition = position - 1;
            if (items.get(virtPosition) instanceof NetworkCare) {
                final NetworkCare care = (NetworkCare) items.get(virtPosition);

                ((NetworkCareCardViewHolder) holder).itemView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Switches the toolbar mode before showing the details of the
                                // tapped care.
                                if (context instanceof MainActivityBase) {
                                    ((MainActivityBase) context).setToolbarMode(true);
                                    ((MainActivityBase) context).showNetworkCareDetails(care);
                                }
                            }
                        });
                ((NetworkCareCardViewHolder) holder).bind(care, confirmListener);

            }
        }
    }

    protected void setupHeader(NetworkViewHolder holder) {
        GridView gridView = holder.getGridView();

        // Columns stretch to fill the width, with 4 pixels between them.
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setHorizontalSpacing(4);

        // The lists are recreated on each header bind, so rebinding never piles up duplicate
        // tiles.
        colors = new ArrayList<>();
        labels = new ArrayList<>();
        icons = new ArrayList<>();
        subtitles = new ArrayList<>();
        gridSpans = new ArrayList<>();

        addCardTypes();

        // There is one column per label: 2 with refund authorization (CarteBlanche and Other), 1
        // without.
        gridView.setNumColumns(labels.size());
        gridView.setAdapter(createAdapter());
    }

    /**
     * The lists are handed over as they are, with the item height given as a dimension resource
     * id; subtitles stays empty with the tiles added here.
     */
    protected NetworkCareGridAdapter createAdapter() {
        return new NetworkCareGridAdapter(context,
                colors,
                labels,
                icons,
                subtitles,
                R.dimen.network_care_grid_item_height,
                gridSpans);
    }

    protected void addCardTypes() {
        if (SessionManager.getInstance().hasRefundAuthorization()) {
            colors.add(ContextCompat.getColor(context, NetworkCareType.CarteBlanche.getColorRes()));
            labels.add(context.getString(NetworkCareType.CarteBlanche.getLabelRes()));
            icons.add(ContextCompat.getDrawable(context, NetworkCareType.CarteBlanche.getIconRes()));
            // CarteBlanche gets span 1 and Other gets span 0; NetworkCareGridAdapter decides what
            // these values do.
            gridSpans.add(1);
        }

        colors.add(ContextCompat.getColor(context, NetworkCareType.Other.getColorRes()));
        labels.add(context.getString(NetworkCareType.Other.getLabelRes()));
        icons.add(ContextCompat.getDrawable(context, NetworkCareType.Other.getIconRes()));
        gridSpans.add(0);
    }

    protected void bindHeader(NetworkViewHolder holder) {

        // The preferences name combines the package name and the current beneficiary id, so the
        // first-access flag is kept per beneficiary.
        AppPreferences.init(context, context.getPackageName() + SessionManager.getInstance()
                .getBeneficiaryId());
        boolean isFirstNetworkAccess = AppPreferences.isNetworkFirstAccess();
        // On first access only the network container is shown, and the no-favourites layout's
        // visibility is left unchanged.
        if (isFirstNetworkAccess) {
            holder.getNetworkContainer().setVisibility(View.VISIBLE);
        } else {
            // After first access, the no-favourites layout appears only when there are no items.
            holder.getNoFavoritesLayout()
                    .setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            holder.getNetworkContainer().setVisibility(View.GONE);
        }
    }

    /**
     * Returns the list built by the last setupHeader, or null before any header bind.
     */
    protected List<Integer> getColors() {
        return colors;
    }

    protected List<String> getLabels() {
        return labels;
    }

    protected List<Drawable> getIcons() {
        return icons;
    }

    protected List<String> getSubtitles() {
        return subtitles;
    }

    protected List<Integer> getGridSpans() {
        return gridSpans;
    }

    protected ConfirmListener getConfirmListener() {
        return confirmListener;
    }

}
