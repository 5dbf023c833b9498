/*
 * Shows one care partner's details and its map, and lets the user call the partner, get directions
 * to it or mark it as a favourite. The partner arrives as a parcelable argument that is either a
 * NetworkCare or a ResMedPartner. onViewCreated stores it in one of two fields, and every later
 * method uses networkCare when it is set and resMedPartner otherwise. The embedded map fragment is
 * found in the activity's fragment manager, gets this fragment as its ready callback, and is
 * removed again in onDestroyView. Favourite changes go through the SessionManager singleton and
 * are then saved by the application's session model.
 */
package com.selvivan.henner.core.fragments.networkcare;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseApplication;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.networkCare.NetworkCare;
import com.selvivan.henner.core.models.networkCare.NetworkCareCoordinates;
import com.selvivan.henner.core.models.resMed.ResMedPartner;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class NetworkCareDetailsFragment extends RefundBaseFragment implements View.OnClickListener, OnMapReadyCallback {

    /**
     * Partner shown when the argument is a NetworkCare; whenever this field is non-null it wins
     * over resMedPartner in every method below.
     */
    private NetworkCare networkCare = null;
    private ResMedPartner resMedPartner = null;
    /**
     * Kept as a field because onClick toggles its visibility; it is visible only while the partner
     * is not a favourite.
     */
    private CustomFontTextView favoriteButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_carte_ps_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getView() == null) {
            return;
        }

        CustomFontTextView name = (CustomFontTextView) getView().findViewById(R.id.cftv_carte_ps_detail_name);
        CustomFontTextView address = (CustomFontTextView) getView().findViewById(R.id.cftv_carte_ps_detail_address);
        CustomFontTextView distance = (CustomFontTextView) getView().findViewById(R.id.cftv_carte_ps_detail_distance);
        CustomFontTextView phone = (CustomFontTextView) getView().findViewById(R.id.cftv_carte_ps_detail_phone);
        CustomFontTextView careType = (CustomFontTextView) getView().findViewById(R.id.cftv_carte_ps_detail_care_type);
        favoriteButton = (CustomFontTextView) getView().findViewById(R.id.cftv_add_favorite);
        CheckBox cb = (CheckBox) getView().findViewById(R.id.cb_favourite);
        View go = getView().findViewById(R.id.rl_carte_ps_detail_go);
        go.setOnClickListener(this);
        View call = getView().findViewById(R.id.rl_carte_ps_detail_call);
        call.setOnClickListener(this);

        // The map is found through the activity's fragment manager, not this fragment's, and
        // onDestroyView removes it through that same manager.
        MapFragment f = (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.map_fragment_details);

        f.getMapAsync(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The same key may hold either partner type, and the instanceof checks pick the field.
            // Any other type leaves both fields unchanged, which keeps a partner already set
            // through setResMedPartner.
            if (bundle.getParcelable("networkCareDetailsFragment") instanceof NetworkCare) {
                networkCare = bundle.getParcelable("networkCareDetailsFragment");
            } else if (bundle.getParcelable("networkCareDetailsFragment") instanceof ResMedPartner) {
                resMedPartner = bundle.getParcelable("networkCareDetailsFragment");
            }
        }

        // With neither partner known, the text fields keep their layout defaults, but the owner-id
        // check below still runs.
        if (null != networkCare || null != resMedPartner) {
            String nameString = null;
            String categoryLabel = "";
            String careTypeString = null;
            NetworkCareCoordinates coordinates = null;
            if (null == networkCare) {
                nameString = resMedPartner.getName();
                // A non-empty title is put in front with one space, so title T and name N display
                // as "T N".
                if (!TextUtils.isEmpty(resMedPartner.getTitle())) {
                    nameString = resMedPartner.getTitle() + " " + nameString;
                }
                careTypeString = resMedPartner.getTypeLabel();
                coordinates = resMedPartner.getCoordinates();
            } else {
                nameString = networkCare.getName();
                careTypeString = networkCare.buildSearchLabel();
                coordinates = networkCare.getCoordinates();
                categoryLabel = networkCare.getCategoryLabel();
            }

            // Favourite state is read from the session for whichever partner is shown, and it
            // drives both the check box and the add-favourite label.
            boolean isFavorite = null == networkCare ? SessionManager.getInstance().hasPartner(resMedPartner) : SessionManager.getInstance().hasPartner(networkCare);
            name.setText(nameString);
            // The category is added after a colon only when it is non-null and non-empty: type A
            // with category B shows "A: B", and with an empty category it shows just "A".
            careType.setText(careTypeString + (null != categoryLabel && !categoryLabel.equals("") ? ": " + categoryLabel : ""));
            // A partner without coordinates leaves the address, distance and phone empty.
            if (coordinates != null) {
                address.setText(coordinates.getFullAddress());
                // A distance of exactly 0 shows as an empty string; any other value, say 2.5, is
                // formatted into the distance string resource.
                distance.setText(coordinates.getDistanceKm() == 0D ? "" : String.format(getString(R.string.network_care_details_distance), coordinates.getDistanceKm()));
                phone.setText(coordinates.getTelephoneFixe());
            }
            // The phone text also gets this fragment as listener, so onClick treats it like the
            // call row.
            phone.setOnClickListener(this);
            phone.setTextIsSelectable(true);
            cb.setChecked(isFavorite);
            favoriteButton.setVisibility(isFavorite ? View.GONE : View.VISIBLE);
        }

        // Runs after the block above so that it overrides the visibility set there. With no owner
        // id in the session, the check box and label are hidden and the box gets no click
        // listener, so favourites cannot change.
        if (SessionManager.getInstance().getOwnerId() == null) {
            cb.setEnabled(false);
            cb.setVisibility(View.GONE);
            favoriteButton.setVisibility(View.GONE);
        } else {
            cb.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (id == R.id.rl_carte_ps_detail_go) {
            trackButtonClick(id);

            NetworkCareCoordinates coordinates = null == networkCare ? resMedPartner.getCoordinates() : networkCare.getCoordinates();
            openMapDirections(coordinates.getLatitude(), coordinates.getLongitude());
        } else if (id == R.id.rl_carte_ps_detail_call || id == R.id.cftv_carte_ps_detail_phone) {
            trackButtonClick(id);
            requestPermissionsIfNeeded(new String[]{Manifest.permission.CALL_PHONE});
        } else if (id == R.id.cb_favourite) {
            CheckBox cb = (CheckBox) v;
            // The box has already toggled when the click arrives, so checked means the user just
            // added the favourite; both branches then save the session model.
            if (cb.isChecked()) {
                trackButtonClick(id);
                favoriteButton.setVisibility(View.GONE);
                SessionManager.getInstance().addPartner(null == networkCare ? resMedPartner : networkCare);
            } else {
                favoriteButton.setVisibility(View.VISIBLE);
                SessionManager.getInstance().removePartner(null == networkCare ? resMedPartner : networkCare);
            }
            ((BaseApplication) getActivity().getApplication()).getSessionModel().save();
        }
    }

    @Override
    protected void onPermissionsDenied() throws IllegalAccessException {
    }

    /**
     * Sends an event only for the go and call row ids; the phone text and favourite ids passed in
     * from onClick match neither branch.
     */
    protected void trackButtonClick(int buttonId) {
        if (buttonId == R.id.rl_carte_ps_detail_go) {
            Analytics.trackEvent(getContext(), Screen.NetworkCarePartners.getLabel(), EventAction.Go.getLabel(), "Aller chez le professionnel");
        } else if (buttonId == R.id.rl_carte_ps_detail_call) {
            Analytics.trackEvent(getContext(), Screen.NetworkCarePartners.getLabel(), EventAction.Call.getLabel(), "Appeler le professionnel");
        }
    }

    /**
     * Adds a marker at the partner's position, centres the camera there at zoom 16 and switches
     * the map toolbar off.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        NetworkCareCoordinates coordinates = null == networkCare ? resMedPartner.getCoordinates() : networkCare.getCoordinates();
        // Without coordinates the map shows no marker.
        if (coordinates == null) {
            return;
        }
        LatLng latLng = new LatLng(coordinates.getLatitude(), coordinates.getLongitude());
        googleMap.addMarker(new MarkerOptions().position(latLng));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

        googleMap.getUiSettings().setMapToolbarEnabled(false);
    }

    @Override
    protected void onPermissionsGranted() throws IllegalAccessException {
        // Formats the partner's landline number into the tel string resource and starts
        // ACTION_CALL, which dials directly instead of opening the dialer.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        NetworkCareCoordinates coordinates = null == networkCare ? resMedPartner.getCoordinates() : networkCare.getCoordinates();
        callIntent.setData(Uri.parse(getString(R.string.tel, coordinates.getTelephoneFixe())));
        startActivity(callIntent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the map fragment when the view goes lets a later inflation of the same layout
        // register a new one; commitAllowingStateLoss lets this commit run even after the
        // activity's state has been saved.
        MapFragment f = (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.map_fragment_details);
        if (f != null)
            getActivity().getFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getContext(), ScreenTitle.NetworkCareProDetails.getLabel());
    }

    /**
     * onViewCreated replaces this value only when the arguments carry a ResMedPartner.
     */
    public void setResMedPartner(ResMedPartner resMedPartner) {
        this.resMedPartner = resMedPartner;
    }

    public ResMedPartner getResMedPartner() {
        return resMedPartner;
    }
}
