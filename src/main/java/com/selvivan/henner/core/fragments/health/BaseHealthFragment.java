/*
 * Supplies the shared setup of the health screens. When the view is created it initialises
 * AppPreferences and then calls onDeviceInformationUpdated, where subclasses find and wire their
 * views. It also reads the stored allergy list and holds the screen name used in analytics labels.
 */
package com.selvivan.henner.core.fragments.health;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.health.Allergy;
import com.selvivan.henner.core.utils.AppPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseHealthFragment extends RefundBaseFragment {

    private String analyticsScreen;

    public BaseHealthFragment() {
    }

    public abstract void onDeviceInformationUpdated();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppPreferences.init(getContext(), null);
        // Runs after onCreateView, so subclasses can use the root view they saved there.
        onDeviceInformationUpdated();
    }

    /**
     * Returns an empty list when no allergies are stored, when parsing yields null or when parsing
     * throws, so callers never get null.
     */
    List<Allergy> loadAllergies() {
        try {
            List<Allergy> refunds = AppPreferences.getHealthAllergies() == null ? new ArrayList<Allergy>() : LoganSquare.parseList(AppPreferences.getHealthAllergies(), Allergy.class);
            return refunds == null ? new ArrayList<Allergy>() : refunds;
        } catch (IOException e) {
            Log.e(getClass().getSimpleName(), e.getLocalizedMessage(), e);
            return new ArrayList<>();
        } finally {
            new ArrayList<Allergy>();
        }
    }

    public void setAnalyticsScreen(String analyticsScreen) {
        this.analyticsScreen = analyticsScreen;
    }

    public String getAnalyticsScreen() {
        return analyticsScreen;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preferences are initialised again on each resume, not only at view creation.
        AppPreferences.init(getContext(), null);
    }
}
