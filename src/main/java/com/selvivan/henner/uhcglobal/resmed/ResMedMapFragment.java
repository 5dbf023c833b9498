/*
 * Shows a Google map of places found by a Google Places search around the device's last known
 * location, with a card for the place the user taps. Start-up runs as a chain: onCreateView binds
 * views and requests the map asynchronously, onMapReady stores the map and connects the location
 * client, and createTextWatcher checks the fine location permission before moveToCurrentLocation
 * centers the camera and createTouchListener runs the search. Search results become markers held
 * in markerResults; tapping a marker fetches the place details, fillDetails2 fills the card, and
 * tapping the card opens those details in MainActivity. onConnected and createTextWatcher use
 * permissionRequested so they do not ask again while a request is pending.
 */
package com.selvivan.henner.uhcglobal.resmed;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.fragments.networkcare.NetworkCareSearchFragment;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.resMed.GoogleDetailsResult;
import com.selvivan.henner.core.models.resMed.GoogleSearchResult;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.GoogleMapsClient;
import com.selvivan.henner.core.network.response.GooglePlaceDetailsResponse;
import com.selvivan.henner.core.network.response.GoogleSearchResponse;
import com.selvivan.henner.core.utils.LocationHelper;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.activities.MainActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResMedMapFragment extends NetworkCareSearchFragment implements View.OnClickListener, OnMapReadyCallback {
    private View rootView;
    /**
     * Set in createTextWatcher once the fine location permission is granted; onPermissionsGranted
     * uses it to choose between only moving the camera and first enabling the location layer.
     */
    private boolean locationGranted = false;
    /**
     * True while a permission request started by onConnected or createTextWatcher is pending; the
     * grant and deny callbacks reset it.
     */
    private boolean permissionRequested = false;
    /**
     * Created empty in setupTouchInterceptor and refilled in place by each successful search.
     */
    private List<GoogleSearchResult> searchResults;
    /**
     * Maps each marker on the map to the search result it was built from, so a marker tap can find
     * its place id; it is null until addMarkers first runs.
     */
    private HashMap<Marker, Object> markerResults;
    /**
     * The place shown in the card; fillDetails2 sets it and setDetailsVisible(false) clears it.
     */
    private GoogleDetailsResult selectedDetails;

    private CustomFontTextView nameView;
    private CustomFontTextView categoryView;
    private CustomFontTextView addressView;
    private CustomFontTextView distanceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_carte_ps, container, false);
        super.bindViews(rootView);
        // Binds the card views, hides the search field and the card, and starts the asynchronous
        // map load, which ends in onMapReady.
        setupTouchInterceptor();
        return rootView;
    }

    private void setupTouchInterceptor() {
        searchResults = new ArrayList<>();

        rootView.findViewById(R.id.button_position).setOnClickListener(this);
        rootView.findViewById(R.id.cb_favourite).setVisibility(View.GONE);

        nameView = (CustomFontTextView) rootView.findViewById(R.id.cftv_name_carte_ps_cardview);
        categoryView = (CustomFontTextView) rootView.findViewById(R.id.cftv_category_carte_ps_cardview);
        addressView = (CustomFontTextView) rootView.findViewById(R.id.cftv_address_carte_ps_cardview);
        distanceView = (CustomFontTextView) rootView.findViewById(R.id.cftv_distance_carte_ps_cardview);
        RelativeLayout container = (RelativeLayout) rootView.findViewById(R.id.rl_container_cardview);

        searchText.setVisibility(View.GONE);
        container.setOnClickListener(this);

        setDetailsVisible(false);

        // The map fragment is found through the activity's fragment manager, so it must exist
        // there, or getMapAsync is called on null.
        MapFragment mapFragment = (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.map_fragment);
        mapFragment.getMapAsync(this);
    }

    private void setDetailsVisible(boolean visible) {
        nameView.setVisibility(visible ? View.VISIBLE : View.GONE);
        addressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The distance line stays hidden while its text still equals the unformatted distance
        // string, so it appears only after fillDetails2 has formatted a value into it.
        distanceView.setVisibility(visible && !getString(R.string.network_care_details_distance).equals(distanceView.getText().toString()) ? View.VISIBLE : View.GONE);
        // Hiding the card also drops the selected place, so a card tap then does nothing; showing
        // the card keeps the current place.
        selectedDetails = visible ? selectedDetails : null;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Ignores the callback when detached or while a request is already pending, so a reconnect
        // from onStart does not ask twice.
        if (getContext() == null || permissionRequested) {
            return;
        }

        permissionRequested = true;
        requestPermissionsIfNeeded(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
    }

    @Override
    protected void onPermissionsGranted() throws IllegalAccessException {
        // The pending flag is cleared before the context check, so a later request can still be
        // made.
        permissionRequested = false;
        if (getContext() == null) {
            return;
        }
        // If the location layer is already on, only the camera move is needed; otherwise
        // createTextWatcher checks the permission again and turns the layer on.
        if (locationGranted) {
            moveToCurrentLocation();
        } else {
            createTextWatcher();
        }
    }

    @Override
    protected void onPermissionsDenied() throws IllegalAccessException {
        permissionRequested = false;
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), R.string.location_permission, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before createTextWatcher, which uses it; connecting the client here is
        // what leads to onConnected.
        map = googleMap;

        apiClient.connect();
        createTextWatcher();
    }

    private void createTextWatcher() {
        if (getContext() == null) {
            return;
        }

        // Only the fine permission turns on the my-location layer; the map's own button is turned
        // off, and R.id.button_position does recentering in onClick.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            locationGranted = true;

            moveToCurrentLocation();
        } else if (!permissionRequested) {
            permissionRequested = true;
            requestPermissionsIfNeeded(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        }
    }

    /**
     * Returns the last known position, or null when detached, when no location is available, or
     * when GPS is off; in the GPS case it first clears the session's network cares, asks to enable
     * GPS and shows a toast. Callers take null to mean no camera move and no search.
     */
    protected LatLng setupSearch() {
        if (getContext() == null) {
            return null;
        }

        LocationHelper locationHelper = new LocationHelper(getContext());

        if (!locationHelper.isGpsEnabled()) {
            SessionManager.getInstance().clearNetworkCares();
            locationHelper.askToEnableGps();
            Toast.makeText(getContext(), getString(R.string.network_care_error_gps), Toast.LENGTH_LONG).show();
            return null;
        }

        Location loc = buildApiClient();
        if (loc == null) {
            return null;
        }

        return new LatLng(loc.getLatitude(), loc.getLongitude());
    }

    /**
     * Reads the fused provider's last location when the coarse permission is granted. A null
     * reading is retried up to three times at 500 ms intervals, blocking the calling thread for up
     * to 1.5 seconds. Without the permission it requests both location permissions and returns
     * null.
     */
    private Location buildApiClient() {
        // get last location
        Location loc = null;
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {

            loc = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            if (loc == null) {
                // Location is null : try again
                for (int i = 0; i < 3; i++) {
                    SystemClock.sleep(500);
                    loc = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                    if (loc != null) return loc;
                }
            }

        } else {
            requestPermissionsIfNeeded(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        }
        return loc;
    }

    private void zoomToMarkers() {
        // LatLngBounds.Builder.build throws when no point was included, so an empty marker set
        // returns before building.
        if (markerResults.isEmpty()) {
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Map.Entry<Marker, Object> entry : markerResults.entrySet()) {
            builder.include(entry.getKey().getPosition());
        }
        LatLngBounds bounds = builder.build();
        // The 50 pixel padding keeps markers at the edges inside the visible map.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }

    private void moveToCurrentLocation() {
        // When setupSearch returns null, neither the camera move nor the search runs.
        LatLng ourLocation = setupSearch();

        if (ourLocation != null) {
            moveCamera(false, ourLocation);
            createTouchListener();
        }
    }

    private void moveCamera(boolean animated, LatLng latLng) {
        if (latLng != null) {
            if (animated) {
                // Both the animated and the instant move use zoom level 14; a null position
                // changes nothing.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            }
        }
    }

    /**
     * markerResults is created on the first call and reused later, and clearMarkers empties it
     * before each refill.
     */
    private void addMarkers() {
        if (markerResults == null) {
            markerResults = new HashMap<>();
        }

        for (GoogleSearchResult result : searchResults) {
            LatLng latLng = new LatLng(result.getGeometry().getLocation().getLat(), result.getGeometry().getLocation().getLng());
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(result.getName());
            // The marker returned by addMarker is the key, so onMarkerClick can look up the result
            // from the marker instance it receives.
            markerResults.put(map.addMarker(markerOptions), result);
        }

        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                GoogleSearchResult result = (GoogleSearchResult) markerResults.get(marker);
                loadPlaceDetails(result.getPlaceId());
                // Returning false keeps the map's default marker behavior, showing the title and
                // centering on the marker, while the details load.
                return false;
            }
        });
    }

    private void setLoading(boolean loading) {
        if (getActivity() != null) {
            ((BaseActivity2) getActivity()).setLoading(loading);
        }
    }

    /**
     * Old markers and the card go first, then the new markers are added, then the camera animates
     * to the given location.
     */
    private void showSearchResults(LatLng location) {
        clearMarkers();
        setDetailsVisible(false);
        addMarkers();
        moveCamera(true, location);
    }

    private void clearMarkers() {
        // map.clear removes everything drawn on the map, and it runs only when markers are
        // tracked.
        if (map != null && markerResults != null && !markerResults.isEmpty()) {
            map.clear();
            markerResults.clear();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_position:
                // setupSearch is checked here, and createTouchListener calls it again before
                // searching.
                LatLng latLng = setupSearch();
                if (latLng != null) {
                    createTouchListener();
                }
                break;

            case R.id.rl_container_cardview:
                // selectedDetails is non-null only after fillDetails2 has run and before the card
                // was last hidden.
                if (selectedDetails != null) {
                    ((MainActivity) getContext()).showResMedGoogleDetails(selectedDetails);
                }
                break;
        }
    }

    /**
     * Searches around the last location. The term is the label of the session's first key-value
     * item, or the default doctor term when that list is empty. Coordinates are sent as "lat,lng",
     * for example "12.5,-3.25".
     */
    protected void createTouchListener() {
        if (this.setupSearch() != null) {
            ((BaseActivity2) getActivity()).setLoading(true);

            Location location = buildApiClient();
            if (location == null) {
                Log.e("resmed.googlemaps", "Null lastLocation in loadData()");
                return;
            }

            String locationStr = location.getLatitude() + "," + location.getLongitude();

            String term;

            if (SessionManager.getInstance().getKeyValueItems().isEmpty()) {
                term = getString(R.string.resmed_google_search_term_doctor);
            } else {
                term = "" + ((GenericKeyValueItem) SessionManager.getInstance().getKeyValueItems().get(0)).getLabel();
            }

            GoogleMapsClient.getInstance(getContext()).searchPlaces(locationStr, SessionManager.getInstance().getAppLanguage(), term, new ApiCallback<GoogleSearchResponse<GoogleSearchResult>>() {
                @Override
                public void onSuccess(GoogleSearchResponse<GoogleSearchResult> results, String status) {
                    // The callback may arrive after the fragment detached; without an activity
                    // nothing is touched.
                    if (getActivity() != null) {
                        // Only "OK" replaces the result list and redraws the markers;
                        // "ZERO_RESULTS" shows a toast and keeps the old markers; any other status
                        // just ends loading.
                        if (results.getStatus() != null && "OK".equals(results.getStatus())) {
                            searchResults.clear();
                            searchResults.addAll(results.getResults());
                            // showSearchResults reads the location again through setupSearch to
                            // center the camera, then zoomToMarkers animates to fit all markers.
                            showSearchResults(setupSearch());
                            zoomToMarkers();
                        } else if ("ZERO_RESULTS".equals(results.getStatus())) {
                            Toast.makeText(getContext(), getString(R.string.resmed_google_search_no_result), Toast.LENGTH_SHORT).show();
                        }

                        ((BaseActivity2) getActivity()).setLoading(false);
                    }
                }

                @Override
                public void onError(int error, String status) {
                    // On error the loading indicator is turned off and all markers are removed
                    // before the toast.
                    if (getContext() != null) {
                        setLoading(false);
                        clearMarkers();
                        Toast.makeText(getContext(), getString(R.string.resmed_google_search_no_result), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    protected AutocompleteFilter getFilter() {
        return null;
    }

    /**
     * Shows the loading indicator and fetches details for one place id in the app language; on
     * success fillDetails2 fills the card.
     */
    public void loadPlaceDetails(String id) {
        ((BaseActivity2) getActivity()).setLoading(true);

        GoogleMapsClient.getInstance(getContext()).getPlaceDetails(id, SessionManager.getInstance().getAppLanguage(), new ApiCallback<GooglePlaceDetailsResponse<GoogleDetailsResult>>() {
            @Override
            public void onSuccess(GooglePlaceDetailsResponse<GoogleDetailsResult> results, String status) {
                if (getActivity() != null) {
                    if (results.getStatus() != null && "OK".equals(results.getStatus())) {
                        fillDetails2(results.getResult());
                    }

                    ((BaseActivity2) getActivity()).setLoading(false);
                }
            }

            @Override
            public void onError(int error, String status) {
                // An error also removes all markers and shows the returned status text as the
                // toast.
                if (getContext() != null) {
                    setLoading(false);
                    clearMarkers();
                    Toast.makeText(getContext(), status, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Name and address are set before the location check; without a location it returns with
     * selectedDetails set but the card still hidden.
     */
    public void fillDetails2(GoogleDetailsResult result) {
        selectedDetails = result;

        nameView.setText(result.getName());
        addressView.setText(result.getFormattedAddress());

        Location location = buildApiClient();
        if (location == null) {
            Log.e("resmed.googlemaps", "Null lastLocation in fillDetails()");
            return;
        }

        if (SessionManager.getInstance().getKeyValueItems().isEmpty()) {
            categoryView.setText(getString(R.string.resmed_google_search_term_doctor));
        } else {
            categoryView.setText(((GenericKeyValueItem) SessionManager.getInstance().getKeyValueItems().get(0)).getLabel());
        }

        // compute distance
        float distance = location.distanceTo(result.toLocation()) / 1000;
        // Scale 1000 keeps every digit of Float.toString's output, so floatValue gives back the
        // same number, 2.345 in the example; the format string decides how many decimals are
        // shown.
        BigDecimal displayDistance = new BigDecimal(Float.toString(distance)).setScale(1000, BigDecimal.ROUND_HALF_UP);
        distanceView.setText(String.format(getString(R.string.network_care_details_distance), displayDistance.floatValue()));
        // The same kilometre value is stored through setRating.
        result.setRating(displayDistance.floatValue());

        // The card is shown last, after the distance text is set, so the distance line now passes
        // the visibility check.
        setDetailsVisible(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reconnects the location client if it exists; onConnected then runs again but asks for
        // permissions only when none is pending.
        if (apiClient != null) {
            apiClient.connect();
        }
    }

    @Override
    public void onPause() {
        // Disconnects only a connected client; pausing also removes the markers and hides the
        // card, so the screen stays empty until the next search.
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }

        clearMarkers();
        setDetailsVisible(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the options menu and sets the map title each time the fragment resumes.
        getActivity().invalidateOptionsMenu();
        ((MainActivity) getActivity()).setTitleText(getString(R.string.resmed_google_map_title));
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }
}
