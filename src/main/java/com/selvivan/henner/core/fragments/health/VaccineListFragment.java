package com.selvivan.henner.core.fragments.health;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.models.health.Vaccine;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.views.adapters.VaccineAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VaccineListFragment extends BaseListFragment {

  private View rootView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_vaccins, container, false);

    if (getContext() instanceof BaseActivity2) {
      ((BaseActivity2) getContext()).setTitleText(getString(R.string.main_toolbar_vaccine_title));
    }
    return rootView;
  }

  @Override
  public void onDeviceInformationUpdated() {
    setAnalyticsScreen("vaccin");
    final RecyclerView vaccineRecycler = (RecyclerView) rootView.findViewById(R.id.rl_vaccins);
    List<Vaccine> vaccines;
    try {
      if (AppPreferences.getHealthVaccins() == null) {
        vaccines = new ArrayList<>();
      } else {
        vaccines = LoganSquare.parseList(AppPreferences.getHealthVaccins(), Vaccine.class);
      }

      // Covers the parser returning null as well as a missing preference.
      if (vaccines == null) {
        vaccines = new ArrayList<>();
      }
    } catch (IOException e) {
      Log.e(getClass().getSimpleName(), e.getLocalizedMessage(), e);
      vaccines = new ArrayList<>();
    }

    // An empty list gets one blank Vaccine so the adapter has a row, presumably an empty-state
    // placeholder.
    if (vaccines.isEmpty()) {
      vaccines.add(new Vaccine());
    }

    setupLinearRecyclerView(vaccineRecycler, new VaccineAdapter(getContext(), vaccines));
    setupFab(rootView);
  }

  /**
   * The fab opens a new vaccine form with no existing vaccine passed.
   */
  @Override
  public void onFragmentAttached() {
    ((BaseActivity2) getContext()).showAddVaccine(null);
  }

  @Override
  public void onResume() {
    super.onResume();
    Analytics.trackScreen(getContext(), ScreenTitle.HealthReportListVaccines.getLabel());
  }
}
