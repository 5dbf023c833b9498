/*
 * Base class for the network care screens: it binds a search field owned by the activity, loads
 * the items for the chosen category from the session, and offers place suggestions as the user
 * types. A subclass calls bindViews from its view creation; bindViews reads the category from the
 * arguments, loads either ResMed partners or network cares, and wires the search field and a touch
 * interceptor. Typing starts a background autocomplete query through a Google API client that
 * onResume connects and onPause disconnects, and the results reach the field's adapter on the UI
 * thread. Subclasses supply the autocomplete filter and the connection callbacks.
 */
package com.selvivan.henner.core.fragments.networkcare;

import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.networkCare.NetworkCare;
import com.selvivan.henner.core.models.resMed.ResMedPartner;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.views.adapters.PlacesAutocompleteAdapter;
import com.selvivan.henner.core.views.widgets.CustomAutoCompleteTextView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class NetworkCareSearchFragment extends RefundBaseFragment
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    protected GenericKeyValueItem selectedCategory;
    protected int categoryType;
    /**
     * Package-private; loadItems fills only one of these two lists, chosen by categoryType.
     */
    List<NetworkCare> networkCares;
    List<ResMedPartner> resMedPartners;

    protected com.google.android.gms.maps.GoogleMap map;
    protected PlacesAutocompleteAdapter suggestionAdapter;
    protected CustomAutoCompleteTextView searchText;
    /**
     * Passed as the bounds of every autocomplete query.
     */
    private static final LatLngBounds PARIS_BOUNDS = new LatLngBounds(new LatLng(48.8587741, 2.2074741), new LatLng(48.8587741, 2.2074741));

    protected GoogleApiClient apiClient;
    private FrameLayout touchInterceptor;
    private TextWatcher textWatcher;

    protected void bindViews(View rootView) {
        touchInterceptor = (FrameLayout) rootView.findViewById(R.id.touch_interceptor);

        // The field is looked up in the activity, not in rootView, so it outlives this fragment's
        // view; onDestroyView hides it and removes this fragment's watcher.
        searchText = (CustomAutoCompleteTextView) getActivity().findViewById(R.id.cactv_search_text);
        searchText.setHint(R.string.network_search_hint);

        // Built once per fragment instance; a recreated view reuses the existing client.
        if (apiClient == null) {
            buildApiClient();
        }

        Bundle args = getArguments();
        // Without arguments, categoryType stays 0 and selectedCategory stays null, so loadItems
        // takes the network care branch.
        if (args != null) {
            categoryType = args.getInt("networkCareCategoriesType");
            selectedCategory = args.getParcelable("networkCareCategory");
        }
        loadItems();

        setupSearch();
        setupTouchInterceptor();
    }

    protected void loadItems() {
        // Category type 3 lists the ResMed partners instead of the network cares
        if (3 == categoryType) {
            resMedPartners = SessionManager.getInstance().getResMedResponse().getPartners();
        } else {
            networkCares = SessionManager.getInstance().getNetworkCares();
        }
    }

    private void setupSearch() {
        if (searchText != null) {
            Beneficiary currentBeneficiairy = SessionManager.getInstance().getCurrentBeneficiary();
            // The suggestion adapter is seeded with the current beneficiary's postal and mobile
            // details, or null when there is no current beneficiary.
            suggestionAdapter = new PlacesAutocompleteAdapter(currentBeneficiairy == null
                    ? null : currentBeneficiairy.getCoordonneesPostalesEtMobiles());

            searchText.setVisibility(View.VISIBLE);
            textWatcher = createTextWatcher();
            searchText.addTextChangedListener(textWatcher);
            searchText.setOnTouchListener(createTouchListener());
            // A threshold of 0 lets the dropdown open with empty text, which the touch listener
            // depends on.
            searchText.setThreshold(0);
            searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchText.setAdapter(suggestionAdapter);
        }
    }

    /**
     * Runs on every touch event, not only a press: it clears the suggestions and the text, then
     * opens the dropdown. Returning false lets the field still take focus and place the cursor.
     */
    private View.OnTouchListener createTouchListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PlacesAutocompleteAdapter adapter = ((PlacesAutocompleteAdapter) searchText.getAdapter());
                adapter.setItems(null);
                searchText.setText("");
                searchText.showDropDown();
                return false;
            }
        };
    }

    private void setupTouchInterceptor() {
        // Request focus
        touchInterceptor.requestFocus();

        // Returns false so touches still reach the views under the interceptor.
        touchInterceptor.setOnTouchListener((v, event) -> {

            // Remove the focus from the search field when a touch lands outside of it
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (searchText != null) {
                    if (searchText.isFocused()) {
                        Rect searchTextPosition = new Rect();
                        searchText.getGlobalVisibleRect(searchTextPosition);
                        // A press outside the field's visible rectangle clears its focus and,
                        // through onFragmentAttached, moves focus to the interceptor and hides the
                        // keyboard.
                        if (!searchTextPosition.contains((int) event.getRawX(), (int) event.getRawY())) {
                            searchText.clearFocus();
                            onFragmentAttached();
                        }
                    }
                }
            }
            return false;
        });
    }

    private TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, for example after the touch listener clears the field, starts no
                // search.
                if (s.length() > 0) {
                    searchPlaces(searchText);
                }
            }
        };
    }

    public void onFragmentAttached() {
        touchInterceptor.requestFocus();
        ((BaseActivity2) getActivity()).hideKeyboard();
    }

    @Override
    public void onDestroyView() {
        // The field belongs to the activity, so it is hidden and its watcher is removed when this
        // view goes; the touch listener and the adapter stay set on it.
        if (searchText != null) {
            searchText.setVisibility(View.GONE);
            searchText.clearFocus();
            searchText.removeTextChangedListener(textWatcher);
        }

        super.onDestroyView();
    }

    private void buildApiClient() {
        synchronized (this) {
            apiClient = new GoogleApiClient.Builder(getContext())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(com.google.android.gms.location.LocationServices.API)
                    .addApi(Places.GEO_DATA_API)
                    .addApi(Places.PLACE_DETECTION_API)
                    .build();
        }
    }

    private void searchPlaces(CustomAutoCompleteTextView autocompleteTextView) {

        String address = autocompleteTextView.getText().toString();

        // If the client is not connected yet, this keystroke only starts the connection; the text
        // is searched on the next change after the client has connected.
        if (apiClient != null) {
            if (apiClient.isConnected()) {
                new PlacesSearchTask().execute(address);
            } else {
                apiClient.connect();
            }
        }
    }

    @Override
    public void onPause() {
        if (apiClient.isConnected()) {
            apiClient.disconnect();

        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reconnects on every resume, matching the disconnect in onPause.
        if (apiClient != null) {
            apiClient.connect();
        }
        super.onResume();
        // The screen title shows the selected category's search key.
        if (selectedCategory != null) {
            ((BaseActivity2) getContext()).setTitleText(selectedCategory.getSearchKey());
        }
    }

    public CustomAutoCompleteTextView getSearchText() {
        return searchText;
    }

    /**
     * Sets categoryType; a value of 3 makes the next loadItems load ResMed partners.
     */
    public void setCategoryType(int screen) {
        categoryType = screen;
    }

    protected abstract AutocompleteFilter getFilter();

    /**
     * Runs the autocomplete query off the UI thread. The Boolean only reports whether suggestions
     * were delivered; no onPostExecute reads it.
     */
    private class PlacesSearchTask extends AsyncTask<String, Object, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            return search(params);
        }

        protected Boolean search(final String... address) {
            // Uses only the first parameter and blocks this background thread for up to 60 seconds
            // waiting for predictions.
            AutocompletePredictionBuffer autocompleteResult = Places.GeoDataApi
                    .getAutocompletePredictions(apiClient, address[0],
                            PARIS_BOUNDS, getFilter())
                    .await(60L, TimeUnit.SECONDS);
            // A result whose status check fails is released and its predictions are not read.
            if (!autocompleteResult.getStatus().isSuccess()) {
                autocompleteResult.release();
                return false;
            }
            // freezeAndClose copies the predictions into a list that outlives the buffer and
            // closes the buffer, so this path needs no release call.
            final ArrayList predictions = com.google.android.gms.common.data.DataBufferUtils.freezeAndClose(autocompleteResult);
            // An empty or null result returns false, and the adapter keeps the suggestions it
            // already had.
            if (predictions == null || predictions.isEmpty()) {
                return false;
            }
            // If the fragment has lost its activity by the time the query returns, the predictions
            // are dropped.
            if (getActivity() != null) {
                getActivity().runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                ((PlacesAutocompleteAdapter) searchText.getAdapter()).setItems(predictions);
                                ((PlacesAutocompleteAdapter) searchText.getAdapter()).notifyDataSetChanged();
                            }
                        });


            }

            return true;
        }
    }


}
