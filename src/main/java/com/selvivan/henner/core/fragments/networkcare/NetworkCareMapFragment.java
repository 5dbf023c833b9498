/*
 * Shows the parent search fragment's providers on a Google map. categoryType 3 picks the ResMed
 * partner list; any other value picks the network care list. onCreateView binds the card views and
 * asks the MapFragment for its map asynchronously. onMapReady then stores the map in the inherited
 * map field and calls showMarkers, which fills markerItems so that a marker tap can find its
 * provider and pass it to showCard. showCard sets selectedItem, which a card tap opens. The
 * position button and onPermissionsGranted both go through getCurrentPosition, which may start a
 * permission request whose outcome arrives later in onPermissionsGranted or onPermissionsDenied.
 */
package com.selvivan.henner.core.fragments.networkcare;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.models.networkCare.NetworkCare;
import com.selvivan.henner.core.models.networkCare.NetworkCareCoordinates;
import com.selvivan.henner.core.models.resMed.ResMedPartner;
import com.selvivan.henner.core.utils.LocationHelper;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map of the care providers found for the selected category (the network cares of the session,
 * or the ResMed partners for category type 3). A marker shows its provider on a card, and the card
 * opens the provider's details; the position button centres the map on the device.
 */
public class NetworkCareMapFragment extends NetworkCareSearchFragment implements View.OnClickListener, OnMapReadyCallback {

    private View rootView;
    /**
     * Maps each marker added by showMarkers back to the NetworkCare or ResMedPartner it shows. It
     * is cleared together with the map so that no stale marker keys remain.
     */
    private final Map<Marker, Object> markerItems = new HashMap<>();
    /** The provider shown on the card, or null while the card is hidden. */
    private Object selectedItem;

    /**
     * Card views are filled by showCard. They are bound in onCreateView before the first
     * showCard(null), which needs cardView to exist.
     */
    private View cardView;
    private CustomFontTextView nameView;
    private CustomFontTextView categoryView;
    private CustomFontTextView addressView;
    private CustomFontTextView distanceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the list action never shows.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_carte_ps, container, false);
        // Lets the parent bind its own views, including searchText, which is hidden next, so this
        // call must come first.
        super.bindViews(rootView);
        // Providers are searched by category, not by typed place.
        searchText.setVisibility(View.GONE);

        rootView.findViewById(R.id.button_position).setOnClickListener(this);
        rootView.findViewById(R.id.cb_favourite).setVisibility(View.GONE);
        cardView = rootView.findViewById(R.id.rl_container_cardview);
        nameView = (CustomFontTextView) rootView.findViewById(R.id.cftv_name_carte_ps_cardview);
        categoryView = (CustomFontTextView) rootView.findViewById(R.id.cftv_category_carte_ps_cardview);
        addressView = (CustomFontTextView) rootView.findViewById(R.id.cftv_address_carte_ps_cardview);
        distanceView = (CustomFontTextView) rootView.findViewById(R.id.cftv_distance_carte_ps_cardview);
        cardView.setOnClickListener(this);
        // Starts with the card hidden and selectedItem null, so a card tap does nothing until a
        // marker has been tapped.
        showCard(null);

        // The map lives in a MapFragment found through the activity's fragment manager, not this
        // fragment's child manager. The layout must hold one with this id, because the result is
        // cast and used without a null check.
        MapFragment mapFragment = (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.map_fragment);
        // onMapReady runs later, so map stays null until then; onClick and onPermissionsGranted
        // check for that.
        mapFragment.getMapAsync(this);
        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Hides the map toolbar that would otherwise appear after a marker tap.
        map.getUiSettings().setMapToolbarEnabled(false);
        showMarkers();
    }

    private void showMarkers() {
        // Clearing both the map and markerItems keeps them in step whenever the markers are
        // rebuilt.
        map.clear();
        markerItems.clear();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        // LatLngBounds.Builder.build throws when no point was included, so the camera is fitted
        // only when at least one item had coordinates.
        boolean hasMarker = false;
        // Either list may be null, which leaves the map empty, with no camera move.
        List<?> items = categoryType == 3 ? resMedPartners : networkCares;
        if (items != null) {
            for (Object item : items) {
                NetworkCareCoordinates coordinates = getCoordinates(item);
                // Items without coordinates get no marker and no entry in markerItems, so they can
                // never reach the card.
                if (coordinates != null) {
                    LatLng position = new LatLng(coordinates.getLatitude(), coordinates.getLongitude());
                    markerItems.put(map.addMarker(new MarkerOptions().position(position).title(getName(item))), item);
                    bounds.include(position);
                    hasMarker = true;
                }
            }
        }
        // Returning false keeps the map's default handling (centring on the marker and opening its
        // title window) as well as showing the card. A marker missing from markerItems gives null
        // and hides the card.
        map.setOnMarkerClickListener(marker -> {
            showCard(markerItems.get(marker));
            return false;
        });
        if (hasMarker) {
            LatLngBounds markerBounds = bounds.build();
            // The camera waits for the map to load because newLatLngBounds needs the map's size.
            // 50 is the padding in pixels, so markers in two towns end up framed together with a
            // 50 px margin.
            map.setOnMapLoadedCallback(() -> map.moveCamera(CameraUpdateFactory.newLatLngBounds(markerBounds, 50)));
        }
    }

    private void showCard(Object item) {
        // selectedItem is always set, even to null, so a card tap acts on exactly what the card
        // shows.
        selectedItem = item;
        cardView.setVisibility(item == null ? View.GONE : View.VISIBLE);
        if (item == null) {
            return;
        }
        NetworkCareCoordinates coordinates = getCoordinates(item);
        nameView.setText(getName(item));
        // Any item that is not a NetworkCare is taken to be a ResMedPartner, the only other kind
        // the lists hold.
        categoryView.setText(item instanceof NetworkCare ? ((NetworkCare) item).buildSearchLabel() : ((ResMedPartner) item).getTypeLabel());
        addressView.setText(coordinates == null ? "" : coordinates.getFullAddress());
        // A distance of exactly 0 counts as unknown and hides the line. A provider 2.5 km away
        // shows the distance string formatted with 2.5.
        boolean hasDistance = coordinates != null && coordinates.getDistanceKm() != 0D;
        distanceView.setVisibility(hasDistance ? View.VISIBLE : View.GONE);
        if (hasDistance) {
            distanceView.setText(String.format(getString(R.string.network_care_details_distance), coordinates.getDistanceKm()));
        }
    }

    private static NetworkCareCoordinates getCoordinates(Object item) {
        // Uses the same rule as showCard: anything other than a NetworkCare is cast to
        // ResMedPartner.
        return item instanceof NetworkCare ? ((NetworkCare) item).getCoordinates() : ((ResMedPartner) item).getCoordinates();
    }

    private static String getName(Object item) {
        if (item instanceof NetworkCare) {
            return ((NetworkCare) item).getName();
        }
        ResMedPartner partner = (ResMedPartner) item;
        // A null or empty title gives just the name. Otherwise title T and name N give "T N".
        return TextUtils.isEmpty(partner.getTitle()) ? partner.getName() : partner.getTitle() + " " + partner.getName();
    }

    /**
     * @return the provider shown on the card, or null
     */
    protected Object getSelectedItem() {
        return selectedItem;
    }

    /**
     * The device's last known position; null (after asking for what is missing) when location is
     * off, not allowed or not known yet.
     */
    protected LatLng getCurrentPosition() {
        // Returns null when the fragment is detached, because the helper, the permission check and
        // the toasts all need a context.
        if (getContext() == null) {
            return null;
        }
        LocationHelper locationHelper = new LocationHelper(getContext());
        // GPS is checked first. When it is off, the user is asked to turn it on and permissions
        // are not examined yet.
        if (!locationHelper.isGpsEnabled()) {
            locationHelper.askToEnableGps();
            Toast.makeText(getContext(), R.string.network_care_error_gps, Toast.LENGTH_LONG).show();
            return null;
        }
        // Only the coarse permission is checked, but both are requested. The answer comes back
        // later through onPermissionsGranted or onPermissionsDenied, so this call returns null for
        // now.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionsIfNeeded(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            return null;
        }
        // getLastLocation is called only on a connected apiClient. A client still connecting, or a
        // device with no fix yet, gives null and the GPS error toast.
        Location location = apiClient.isConnected() ? LocationServices.FusedLocationApi.getLastLocation(apiClient) : null;
        if (location == null) {
            Toast.makeText(getContext(), R.string.network_care_error_gps, Toast.LENGTH_LONG).show();
            return null;
        }
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_position) {
            LatLng position = getCurrentPosition();
            if (position != null && map != null) {
                // Zoom 14 frames the streets around the device.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 14f));
            }
        } else if (id == R.id.rl_container_cardview && selectedItem instanceof NetworkCare) {
            // Only a NetworkCare has a details screen, so a card showing a ResMedPartner ignores
            // the tap.
            Analytics.trackEvent(getContext(), Screen.NetworkCarePartners.getLabel(), EventAction.Click.getLabel(),
                    ScreenTitle.NetworkCareProDetails.getLabel());
            ((BaseActivity2) getActivity()).showNetworkCareDetails((NetworkCare) selectedItem);
        }
    }

    @Override
    protected void onPermissionsGranted() {
        // Completes the position button's action once the permission request started by
        // getCurrentPosition succeeds, with no second tap. The map check covers a grant that
        // arrives before onMapReady.
        LatLng position = getCurrentPosition();
        if (position != null && map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 14f));
        }
    }

    @Override
    protected void onPermissionsDenied() {
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.location_permission, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The map's list action is inflated before the parent adds its own items.
        inflater.inflate(R.menu.menu_carte_ps_map, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The list shows network cares only (ResMed partners have their own list in the app).
        if (R.id.list == item.getItemId() && categoryType != 3) {
            // Opens the list with the same category and type, so the list matches the map.
            Analytics.trackEvent(getContext(), Screen.NetworkCarePartners.getLabel(), EventAction.Click.getLabel(),
                    ScreenTitle.NetworkCareList.getLabel());
            ((BaseActivity2) getActivity()).showNetworkCareFragment("networkCareListFragment", selectedCategory, categoryType);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getContext(), ScreenTitle.NetworkCareMap.getLabel());
    }

    /**
     * The API client callbacks do nothing here; the location is read on demand in
     * getCurrentPosition.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    protected AutocompleteFilter getFilter() {
        // No autocomplete filter is given, since the search field is hidden.
        return null;
    }
}
