/*
 * Shows the ResMed partner list: a header with the covered area, a result count and an optional
 * map shortcut, above a list built from the session's ResMed response. buildListItems decides the
 * list order, and both bindHeader and createAdapter call it, so the header count and the adapter
 * come from the same session data. onCreateView binds the base views, sets the category type and
 * loads items before it binds the header. It turns on the options menu only when the session
 * country allows ResMed geolocation, and onOptionsItemSelected handles the map item.
 */
package com.selvivan.henner.uhcglobal.resmed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivan.henner.core.fragments.networkcare.NetworkCareMapListFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.resMed.PartnerType;
import com.selvivan.henner.core.models.resMed.ResMedPartner;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.cards.SwipeableViewHolder;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.LoaderButton;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.activities.MainActivity;
import com.selvivan.henner.uhcglobal.network.adapters.ResMedAdapter;
import com.selvivan.henner.uhcglobal.placeholder.PlaceholderMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ResMedListFragment2 extends NetworkCareMapListFragment {
    @Override
    protected RecyclerView.Adapter buildAdapter() {
        return createAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resmed, container, false);
        super.bindViews(view);

        setCategoryType(3);
        loadItems();

        getSearchText().setVisibility(View.GONE);
        bindHeader(view);

        // The options menu, and with it the map item handled in onOptionsItemSelected, exists only
        // when the session country has ResMed geolocation.
        if (SessionManager.getInstance().getCountry().isGeolocalisationResmed()) {
            setHasOptionsMenu(true);
        }

        return view;
    }

    private void bindHeader(View view) {
        final SessionManager sessionManager = SessionManager.getInstance();

        TextView resultTextView = (TextView) view.findViewById(R.id.ctv_result);
        TextView areaTextView = (TextView) view.findViewById(R.id.ctv_area);

        // The first branch lowercases the language code and then capitalizes it, so "EN" becomes
        // "En", and formats it with the country label; the second branch shows the country label
        // alone.
        if (sessionManager.getLanguageCode() != null || sessionManager.getCountry() == null) {
            areaTextView.setText(getString(R.string.network_resmed_area, org.apache.commons.lang3.StringUtils.capitalize(sessionManager.getLanguageCode().toLowerCase(Locale.getDefault())), sessionManager.getCountry().getLabel()));
        } else {
            areaTextView.setText(sessionManager.getCountry().getLabel());
        }

        // Counts the built list items and takes one off whenever there is more than one; a
        // station, the placeholder and two other partners give 4 items and a displayed count of 3,
        // while a single item stays 1.
        int resultCount = buildListItems().size();
        if (resultCount > 1) {
            resultCount--;
        }

        resultTextView.setText(getResources().getQuantityString(R.plurals.ctv_results_count, resultCount, resultCount));

        // button Google
        CustomFontTextView foundTextView = (CustomFontTextView) view.findViewById(R.id.cftv_found_looking_for);
        LoaderButton googleButton = (LoaderButton) view.findViewById(R.id.lb_google_map);

        // The Google map shortcut appears only for counts below 3, and only when there is no data
        // network or at least one partner lies outside the network; a count of 2 with one
        // out-of-network partner shows it.
        if (resultCount < 3 && (SessionManager.getInstance().getResMedResponse().getDataNetwork() == null || !getOutOfNetworkPartners().isEmpty())) {
            foundTextView.setVisibility(View.VISIBLE);
            googleButton.setVisibility(View.VISIBLE);
            googleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) getActivity()).showResMedGoogleMap();
                }
            });
        } else {
            foundTextView.setVisibility(View.GONE);
            googleButton.setVisibility(View.GONE);
        }
    }

    protected ResMedAdapter createAdapter() {
        // The listener below captures this list, so click positions index the same list the
        // adapter displays.
        final List<Object> items = buildListItems();
        ResMedAdapter adapter = new ResMedAdapter(getContext(), items);
        adapter.setItemActionListener(new SwipeableViewHolder.ItemActionListener() {
            @Override
            public void onItemViewClicked(int pos, View view) {
                Analytics.trackEvent(getContext(), Screen.NetworkCarePartners.getLabel(), EventAction.Click.getLabel(), ScreenTitle.NetworkCareProDetails.getLabel());
                ((MainActivity) getContext()).showResMedDetails((ResMedPartner) items.get(pos));
            }

            @Override
            public void onItemClicked(int position) {

            }

            @Override
            public void onItemActionSelected(int position, View view, String action) {
                // Actions go to handleAction only for partners that have coordinates; for the
                // others the action is ignored without any message.
                if (((ResMedPartner) items.get(position)).getCoordinates() != null) {
                    handleAction(action, ((ResMedPartner) items.get(position)).getCoordinates());
                }
            }
        });
        return adapter;
    }

    /**
     * Builds the display order: one network entry first, then a placeholder marker if any partners
     * lie outside the network, then every non-network partner in response order.
     */
    private List<Object> buildListItems() {
        List<Object> items = new ArrayList<>();

        // station first
        if (SessionManager.getInstance().getResMedResponse().getDataNetwork() == null) {
            for (ResMedPartner partner : SessionManager.getInstance().getResMedResponse().getPartners()) {
                if (partner.getIdentifierType() == PartnerType.NETWORK) {
                    items.add(partner);
                    break;
                }
            }

        } else {
            items.add(SessionManager.getInstance().getResMedResponse().getDataNetwork());
        }

        // then placeholder
        if (!getOutOfNetworkPartners().isEmpty()) {
            items.add(new PlaceholderMarker());
        }

        // then other partners
        for (ResMedPartner partner : SessionManager.getInstance().getResMedResponse().getPartners()) {
            if (partner.getIdentifierType() != PartnerType.NETWORK) {
                items.add(partner);
            }
        }
        return items;
    }

    /**
     * Recomputes the non-network partners from the session on each call; bindHeader and
     * buildListItems each call it.
     */
    private List<ResMedPartner> getOutOfNetworkPartners() {
        List<ResMedPartner> outOfNetwork = new ArrayList<>();
        for (ResMedPartner partner : SessionManager.getInstance().getResMedResponse().getPartners()) {
            if (partner.getIdentifierType() != PartnerType.NETWORK) {
                outOfNetwork.add(partner);
            }
        }
        return outOfNetwork;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The map item records a click for the network care map, calls updateAnalyticsUser on the
        // activity and consumes the event.
        if (R.id.map == item.getItemId()) {
            Analytics.trackEvent(getContext(), Screen.NetworkCarePartners.getLabel(), EventAction.Click.getLabel(), ScreenTitle.NetworkCareMap.getLabel());
            ((MainActivity) getActivity()).updateAnalyticsUser();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
