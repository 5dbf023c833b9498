/*
 * Reads the network type and the optional partner arguments. It then takes that type's category
 * list from the session's reference table and shows it with a category adapter. A tap goes one of
 * three ways: to the partner's external search when a partner URL was given, to the map for type 3
 * using the session's stored ResMed answer, or to a provider search. That search calls the API
 * method matching the type, stores the results in the session, and then asks the activity to show
 * the list.
 */
package com.selvivan.henner.core.fragments.networkcare;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.NetworkCareLabels;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.networkCare.NetworkCare;
import com.selvivan.henner.core.models.referenceTable.ReferenceTable;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.network.request.NetworkCareRequest;
import com.selvivan.henner.core.views.adapters.ProfessionalCategoryAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The provider categories of one care network ("networkCareCategoriesType": 0 out of network,
 * 1 Carte Blanche, 2 Itelis, 3 ResMed, 4 and 5 partner networks). A category searches its
 * providers and lists them; with a "kalixiaUrl" argument it opens the partner's search instead.
 */
public class NetworkCareCategoriesFragment extends RefundBaseFragment {

    /**
     * Stays 0 when there are no arguments or the key is absent, which selects the out-of-network
     * lists and the provider search.
     */
    private int categoriesType;
    /**
     * When non-null, every tap opens the partner search, whatever the type.
     */
    private String kalixiaUrl;
    private String kalixiaApiKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_network_care_categories, container, false);
        Bundle args = getArguments();
        if (args != null) {
            categoriesType = args.getInt("networkCareCategoriesType");
            kalixiaUrl = args.getString("kalixiaUrl");
            kalixiaApiKey = args.getString("kalixiaApiKey");
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_network_care_categories);
        setupLinearRecyclerView(recyclerView, new ProfessionalCategoryAdapter(loadCategories(), this::onCategorySelected));
        return view;
    }

    /**
     * A missing reference table or a null list gives an empty list, never null.
     */
    private List<GenericKeyValueItem> loadCategories() {
        ReferenceTable referenceTable = SessionManager.getInstance().getReferenceTable();
        Collection<GenericKeyValueItem> categories = null;
        if (referenceTable != null) {
            switch (categoriesType) {
                case 1:
                    categories = referenceTable.getCategoriesPartenairesReseauCarteBlanche();
                    break;
                case 2:
                    categories = referenceTable.getCategoriesPartenairesReseauItelis();
                    break;
                case 3:
                    categories = referenceTable.getCategoriesPartenairesReseauResmed();
                    break;
                // Types 4 and 5 show the same categories.
                case 4:
                case 5:
                    categories = referenceTable.getCategoriesPartenairesReseauViamedis();
                    break;
                // Any type not handled above, 0 included, gets the out-of-network categories.
                default:
                    categories = referenceTable.getCategoriesPrestatairesHorsReseau();
                    break;
            }
        }
        // The categories are copied into a new list, so the adapter never holds the reference
        // table's own collection.
        return categories == null ? new ArrayList<GenericKeyValueItem>() : new ArrayList<>(categories);
    }

    private void onCategorySelected(final GenericKeyValueItem category) {
        // The partner URL is checked first, so a type-3 screen opened with a "kalixiaUrl" goes to
        // the partner search and not to the map.
        if (kalixiaUrl != null) {
            openPartnerSearch(category);
        } else if (categoriesType == 3) {
            // The ResMed partners of the session's last ResMed search are shown on the map.
            if (SessionManager.getInstance().getResMedResponse() == null) {
                Toast.makeText(getContext(), R.string.resmed_google_search_no_result, Toast.LENGTH_SHORT).show();
            } else {
                ((BaseActivity2) getActivity()).showNetworkCareFragment("networkCareMapFragment", category, categoriesType);
            }
        } else {
            searchProviders(category);
        }
    }

    private void openPartnerSearch(GenericKeyValueItem category) {
        // Adds the API key and the category code as encoded query parameters to the given address.
        Uri uri = Uri.parse(kalixiaUrl).buildUpon()
                .appendQueryParameter("apiKey", kalixiaApiKey)
                .appendQueryParameter("category", category.getCode())
                .build();
        try {
            // When no app on the device can open the address, a message is shown instead of
            // letting the exception escape.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(getContext(), R.string.kalixia_network_error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The found providers replace the session's network cares, which the list and map show.
     */
    private void searchProviders(final GenericKeyValueItem category) {
        // The screen is tracked with the label of the network type before the request is sent.
        Analytics.trackScreen(getContext(), NetworkCareLabels.labelFor(categoriesType));
        ((BaseActivity2) getActivity()).setLoading(true);
        NetworkCareRequest request = new NetworkCareRequest();
        request.updateReseauSoins(categoriesType, category.getCode(), null);
        ApiCallback<List<NetworkCare>> callback = new ApiCallback<List<NetworkCare>>() {
            @Override
            public void onSuccess(List<NetworkCare> result, String message) {
                if (getContext() == null) {
                    return;
                }
                ((BaseActivity2) getActivity()).setLoading(false);
                // The old results are cleared first, so the list shows only this search. A null
                // result leaves the session empty, and the list screen is still shown.
                SessionManager.getInstance().clearNetworkCares();
                if (result != null) {
                    SessionManager.getInstance().addNetworkCares(result);
                }
                ((BaseActivity2) getActivity()).showNetworkCareFragment("networkCareListFragment", category, categoriesType);
            }

            @Override
            public void onError(int code, String message) {
                if (getContext() == null) {
                    return;
                }
                ((BaseActivity2) getActivity()).setLoading(false);
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        };
        HennerNetApiClient client = HennerNetApiClient.getInstance(getContext());
        // Types 1 and 4 use the partner search and type 2 uses Itelis. Every other type that gets
        // here, 0 and 5, uses the provider search. Type 3 never gets here, because
        // onCategorySelected sends it to the map.
        switch (categoriesType) {
            case 1:
            case 4:
                client.getPartnerCare(request, callback);
                break;
            case 2:
                client.getItelisCare(request, callback);
                break;
            default:
                client.getProviderCare(request, callback);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity2) getContext()).setTitleText(getString(R.string.main_toolbar_network_care_categories_title));
    }
}
