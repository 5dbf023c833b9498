/*
 * Shows a header with a person's initials image or picture and full name, read from the fragment
 * arguments once device information is updated.
 */
package com.selvivan.henner.core.fragments.health;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.user.BeneficiaryRelationship;
import com.selvivan.henner.core.utils.ImageUtils;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

public class HealthHubHeaderFragment extends BaseHealthFragment {
    private View headerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        headerView = inflater.inflate(R.layout.fragment_health_hub_header, container, false);

        return headerView;
    }

    @Override
    public void onDeviceInformationUpdated() {

        ImageView imageRepresentation = headerView.findViewById(R.id.iv_health_hub_header);
        CustomFontTextView userName = headerView.findViewById(R.id.ctv_health_hub_header);

        // The arguments must carry "name", "firstname" and "picture"; a missing name string
        // becomes the text "null" in fullName, so a first name X alone shows "X null".
        String lastName = getArguments().getString("name");
        String fistName = getArguments().getString("firstname");

        String fullName = fistName + " " + lastName;

        // The relationship passed is the constant OTHER for every person.
        ImageUtils.setInitialsImage(getContext(), imageRepresentation, fistName, lastName, BeneficiaryRelationship.OTHER, getArguments().getString("picture"));
        userName.setText(fullName);

    }
}
