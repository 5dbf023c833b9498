/*
 * Lists stored treatments in a linear RecyclerView, reading them as serialized JSON from
 * AppPreferences. A missing stored value, a null parse result and a read error all fall back to an
 * empty list. An empty list then gets one blank Treatment, so the adapter always has a row.
 * onFragmentAttached asks the hosting BaseActivity2 to show the add-treatment screen.
 */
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
import com.selvivan.henner.core.models.health.Treatment;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.views.adapters.TreatmentAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TreatmentListFragment extends BaseListFragment {

  private View rootView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_treatment, container, false);

    if (getContext() instanceof BaseActivity2) {
      ((BaseActivity2) getContext()).setTitleText(getString(R.string.main_toolbar_treatment_title));
    }
    return rootView;
  }

  @Override
  public void onDeviceInformationUpdated() {
    setAnalyticsScreen("traitement");
    final RecyclerView treatmentRecycler = (RecyclerView) rootView.findViewById(R.id.rl_treatment);
    List<Treatment> treatments;
    try {
      // No stored text means no treatments were saved yet.
      if (AppPreferences.getHealthTreatment() == null) {
        treatments = new ArrayList<>();
      } else {
        treatments = LoganSquare.parseList(AppPreferences.getHealthTreatment(), Treatment.class);
      }

      // A null parse result is replaced as well, so the isEmpty check below never sees null.
      if (treatments == null) {
        treatments = new ArrayList<>();
      }
    } catch (IOException e) {
      // Read errors are logged and shown as an empty list, not surfaced to the user.
      Log.e(getClass().getSimpleName(), e.getLocalizedMessage(), e);
      treatments = new ArrayList<>();
    }

    if (treatments.isEmpty()) {
      // An empty list still gives the adapter one row, a Treatment built with the no-argument
      // constructor.
      treatments.add(new Treatment());
    }

    setupLinearRecyclerView(treatmentRecycler, new TreatmentAdapter(getContext(), treatments));
    setupFab(rootView);
  }

  /**
   * Passes null so the host activity opens the add form with no existing treatment.
   */
  @Override
  public void onFragmentAttached() {
    ((BaseActivity2) getContext()).showAddTreatment(null);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Tracked on every resume, including returns from the add-treatment screen.
    Analytics.trackScreen(getContext(), ScreenTitle.HealthReportListTreatments.getLabel());
  }
}
