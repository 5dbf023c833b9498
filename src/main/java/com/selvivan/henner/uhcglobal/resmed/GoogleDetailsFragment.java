/*
 * Shows one place from a Google search result: name, type, address, opening state, website and
 * phone, plus a map with a marker at its location. The result comes from the arguments under a
 * single key and is kept in details, which the map callback, the click handler and the call flow
 * all read. Go opens directions. Call, from the button or the phone text, goes through a
 * CALL_PHONE permission request and dials in onPermissionsGranted. The map fragment lives in the
 * activity's fragment manager, so it is removed explicitly when this view is destroyed.
 */
package com.selvivan.henner.uhcglobal.resmed;

import android.Manifest;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.resMed.GoogleDetailsResult;
import com.selvivan.henner.core.utils.FilePickerIntents;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.uhcglobal.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleDetailsFragment extends RefundBaseFragment implements View.OnClickListener, OnMapReadyCallback {

    /**
     * Set in onViewCreated from the arguments; stays null when no arguments were passed.
     */
    private GoogleDetailsResult details;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_google_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getView() == null) return;

        CustomFontTextView nameTextView = (CustomFontTextView) getView().findViewById(R.id.cftv_google_detail_name);
        CustomFontTextView specialityTextView = (CustomFontTextView) getView().findViewById(R.id.cftv_google_detail_speciality);
        CustomFontTextView addressTextView = (CustomFontTextView) getView().findViewById(R.id.cftv_google_detail_address);
        CustomFontTextView distanceTextView = (CustomFontTextView) getView().findViewById(R.id.cftv_google_detail_distance);
        CustomFontTextView phoneTextView = (CustomFontTextView) getView().findViewById(R.id.cftv_google_detail_phone);
        CustomFontTextView websiteTextView = (CustomFontTextView) getView().findViewById(R.id.cftv_google_website);
        CustomFontTextView typeTextView = (CustomFontTextView) getView().findViewById(R.id.cftv_google_type);
        CustomFontTextView openingHoursTextView = (CustomFontTextView) getView().findViewById(R.id.cftv_google_open_close);

        getView().findViewById(R.id.rl_google_detail_go).setOnClickListener(this);
        getView().findViewById(R.id.rl_google_detail_call).setOnClickListener(this);

        // The map fragment is looked up in the activity's framework fragment manager, not in a
        // child manager of this fragment.
        MapFragment mapFragment = (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.map_fragment_details);
        mapFragment.getMapAsync(this);

        Bundle b = getArguments();
        if (b != null) {
            details = (GoogleDetailsResult) b.getParcelable("ResMedGoogleDetailsFragment");
        }

        if (details == null) {
            return;
        }

        nameTextView.setText(details.getName());
        // The speciality line shows the label of the first key-value item kept in the session. It
        // falls back to the generic doctor search term when that list is empty.
        if (SessionManager.getInstance().getKeyValueItems().isEmpty()) {
            specialityTextView.setText(getString(R.string.resmed_google_search_term_doctor));
        } else {
            specialityTextView.setText(((GenericKeyValueItem) SessionManager.getInstance().getKeyValueItems().get(0)).getLabel());
        }

        // An empty primary type hides the row; otherwise its first letter is upper-cased, so
        // "pharmacy" becomes "Pharmacy". A one-character type also works, because substring(1)
        // then returns an empty string.
        if ("".equals(details.getPrimaryType())) {
            typeTextView.setVisibility(View.GONE);
        } else {
            typeTextView.setText(details.getPrimaryType().substring(0, 1).toUpperCase() + details.getPrimaryType().substring(1));
        }


        // A null website hides the row; a present one becomes a link that opens the URL through
        // FilePickerIntents.
        if (details.getWebsite() == null) {
            websiteTextView.setVisibility(View.GONE);
        } else {
            websiteTextView.setText(details.getWebsite());
            websiteTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(FilePickerIntents.getUrlIntent(details.getWebsite()));
                }
            });
        }

        // There are three states: no opening hours hides the row, open now shows the open label,
        // and closed shows the closed label in the accent color.
        if (details.getOpeningHours() == null) {
            openingHoursTextView.setVisibility(View.GONE);

        } else if (details.getOpeningHours().getOpenNow()) {
            openingHoursTextView.setText(getString(R.string.resmed_google_details_open));
        } else {
            openingHoursTextView.setText(getString(R.string.resmed_google_details_closed));
            openingHoursTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_accent));
        }

        addressTextView.setText(details.getFormattedAddress());
        // The distance format string is filled with the rating value.
        distanceTextView.setText(String.format(getString(R.string.network_care_details_distance), details.getRating()));

        // The phone text is clickable only when a number exists, and it shares this fragment's
        // click handler with the call button.
        if (details.getFormattedPhoneNumber() == null) {
            phoneTextView.setVisibility(View.GONE);
        } else {
            phoneTextView.setText(details.getFormattedPhoneNumber());
            phoneTextView.setOnClickListener(this);
            phoneTextView.setTextIsSelectable(true);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_google_detail_go) {
            openMapDirections(details.toLocation().getLatitude(), details.toLocation().getLongitude());
        } else if (viewId == R.id.rl_google_detail_call || viewId == R.id.cftv_google_detail_phone) {
            // Nothing is dialed here; once CALL_PHONE is granted, onPermissionsGranted places the
            // call.
            requestPermissionsIfNeeded(new String[]{Manifest.permission.CALL_PHONE});
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Centers on the place at zoom 16, about street level. The map toolbar is hidden, so
        // tapping the marker offers no shortcut to an outside maps app.
        LatLng marker = new LatLng(details.toLocation().getLatitude(), details.toLocation().getLongitude());
        googleMap.addMarker(new MarkerOptions().position(marker));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker, 16.0F));
        googleMap.getUiSettings().setMapToolbarEnabled(false);
    }

    @Override
    protected void onPermissionsGranted() throws IllegalAccessException {
        // ACTION_CALL dials at once without a confirmation screen, which is why CALL_PHONE is
        // required. The tel URI comes from a string resource filled with the formatted number.
        Intent intent = new Intent(Intent.ACTION_CALL);
        String uri = getString(R.string.tel, details.getFormattedPhoneNumber());
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    /**
     * A denial is ignored and no message is shown.
     */
    @Override
    protected void onPermissionsDenied() throws IllegalAccessException {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because the map fragment belongs to the activity's fragment manager, it outlives this
        // view unless it is removed here. commitAllowingStateLoss lets the removal go through even
        // after the activity has saved its state.
        MapFragment fragment = (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.map_fragment_details);
        if (fragment != null) {
            FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
            ft.remove(fragment).commitAllowingStateLoss();
        }
    }
}
