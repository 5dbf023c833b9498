/*
 * Map view of ResMed partners built on the shared network care map fragment, with category type 3
 * set at creation. It overrides the list menu item and two clickable views. The position button
 * recenters the map, and the card opens ResMed partner details when the category type is 3;
 * otherwise the base class handles the click.
 */
package com.selvivan.henner.uhcglobal.resmed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.selvivan.henner.core.fragments.networkcare.NetworkCareMapFragment;
import com.selvivan.henner.core.models.resMed.ResMedPartner;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.activities.MainActivity;
import com.google.android.gms.maps.CameraUpdateFactory;

public class ResMedMapListFragment extends NetworkCareMapFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCategoryType(3);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The list item records a click for the network care list, calls
        // requestAffiliateCertificate on the activity and consumes the event.
        if (item.getItemId() == R.id.list) {
            Analytics.trackEvent(getContext(), Screen.NetworkCarePartners.getLabel(), EventAction.Click.getLabel(), ScreenTitle.NetworkCareList.getLabel());
            ((MainActivity) getActivity()).requestAffiliateCertificate();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_position:
                // Animates to the position the base fragment reports, at zoom 14.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(this.getCurrentPosition(), 14f));
                break;

            case R.id.rl_container_cardview:
                // A details click is recorded whenever an item is selected; with category type 3
                // the item opens as a ResMedPartner in MainActivity, while any other type, or no
                // selection, goes to the base handler.
                if (this.getSelectedItem() != null) {
                    Analytics.trackEvent(getContext(), Screen.NetworkCarePartners.getLabel(), EventAction.Click.getLabel(), ScreenTitle.NetworkCareProDetails.getLabel());
                    if (categoryType == 3) {
                        ((MainActivity) getContext()).showResMedDetails((ResMedPartner) this.getSelectedItem());
                    } else {
                        super.onClick(v);
                    }
                } else {
                    super.onClick(v);
                }
                break;

            default:
                super.onClick(v);
        }
    }
}
