/*
 * Displays the stored health profile read from AppPreferences: picture or initials, full name,
 * age, height, weight, tension and blood group. onDeviceInformationUpdated fills the views and
 * onResume calls it again, so values saved on the edit screen appear when the user comes back.
 * Clicking the name opens the edit screen in edit mode.
 */
package com.selvivan.henner.core.fragments.health;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.models.user.BeneficiaryRelationship;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.ImageUtils;

import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;

public class HealthRecordFragment extends BaseHealthFragment implements View.OnClickListener {
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_health_record, container, false);
        // Preferences are initialised here so that every getter read by onDeviceInformationUpdated
        // can run.
        AppPreferences.init(getContext(), null);

        return rootView;
    }

    @Override
    public void onDeviceInformationUpdated() {
        ImageView imageProfile = (ImageView) rootView.findViewById(R.id.iv_picture_health);
        TextView fullname = (TextView) rootView.findViewById(R.id.cftv_fullname);
        TextView age = (TextView) rootView.findViewById(R.id.cftv_health_record_age_metric);
        TextView size = (TextView) rootView.findViewById(R.id.cftv_health_record_tall_metric);
        TextView weight = (TextView) rootView.findViewById(R.id.cftv_health_record_weight_metric);
        TextView bloodPressure = (TextView) rootView.findViewById(R.id.cftv_health_record_tension_metric);
        TextView bloodType = (TextView) rootView.findViewById(R.id.cftv_health_record_blood_type);

        ImageUtils.setInitialsImage(
                getContext(),
                imageProfile,
                AppPreferences.getHealthFirstnamePath(),
                AppPreferences.getHealthNamePath(),
                BeneficiaryRelationship.OTHER,
                AppPreferences.getHealthPicturePath());

        fullname.setText(AppPreferences.getHealthFullName());

        // Age in whole years between the birth date, parsed with the same date_pattern the edit
        // screen writes, and today.
        age.setText(String.valueOf(Years.yearsBetween(LocalDate.parse(AppPreferences.getHealthBirthdate(), DateTimeFormat.forPattern(getContext().getString(R.string.date_pattern))), LocalDate.now()).getYears()));

        // The height is divided by 100 and shown with two decimals, so 175 becomes "1.75" (or
        // "1,75" in locales with a decimal comma); -1 shows "--".
        size.setText(AppPreferences.getHealthHeight() >= 0 ? String.format(Locale.getDefault(), "%.2f", (float) AppPreferences.getHealthHeight() / 100) : "--");

        weight.setText(AppPreferences.getHealthWeight() >= 0 ? String.valueOf(AppPreferences.getHealthWeight()) : "--");

        String value = "--";
        // A stored "." from an empty pair has length 1 and keeps "--"; for "120.80" integer
        // division by 10 gives 12 and 8, shown as "12.8".
        if (AppPreferences.getHealthBloodPressure().length() > 1) {
            String[] tab = AppPreferences.getHealthBloodPressure().split("\\.");
            value = Integer.parseInt(tab[0]) / 10  + "."  + Integer.parseInt(tab[1]) / 10;
        }

        bloodPressure.setText(value);

        bloodType.setText(AppPreferences.getHealthBloodTypeAndRhesus().isEmpty() ? "--" : AppPreferences.getHealthBloodTypeAndRhesus());

        //listener on edit button
        fullname.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // go to edit profil
        if (v.getId() == R.id.cftv_fullname) {
            Analytics.trackEvent(
                    getContext(),
                    com.selvivan.henner.core.analytics.Screen.Health.getLabel(),
                    EventAction.Click.getLabel(),
                    "Editer profile"
            );
            ((BaseActivity2) getActivity()).showHealthProfileEdit(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() instanceof BaseActivity2) {
            ((BaseActivity2) getContext()).setTitleResource(R.string.main_toolbar_health_book_title);
        }

        // Refreshing here picks up values changed on the edit screen, since onCreateView does not
        // run again when coming back.
        onDeviceInformationUpdated();

        Analytics.trackScreen(getContext(), ScreenTitle.HealthReportDisplayProfile.getLabel());
    }

}
