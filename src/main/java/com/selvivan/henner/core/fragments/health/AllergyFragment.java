/*
 * Shows the stored allergies as a grid of categories. onCreateView inflates the view and sets the
 * toolbar title. When the base class calls onDeviceInformationUpdated, the grid is filled from
 * loadAllergies and the add button is wired. A tap on a cell opens that category's allergy list,
 * and the add button opens an empty allergy editor.
 */
package com.selvivan.henner.core.fragments.health;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.models.health.Allergy;
import com.selvivan.henner.core.models.health.AllergyCategory;
import com.selvivan.henner.core.views.adapters.AllergyAdapter;

public class AllergyFragment extends   BaseListFragment implements AllergyAdapter.OnAllergyClickListener {
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_allergy, container, false);

		// The title is set only when the host is a BaseActivity2.
		if (getContext() instanceof BaseActivity2) {
			((BaseActivity2) getContext()).setTitleText(getString(R.string.main_toolbar_allergy_title));
		}
		return rootView;
	}

	@Override
	public void onDeviceInformationUpdated() {
		setAnalyticsScreen("allergie");

		// rootView is already set here, because the base class calls onDeviceInformationUpdated
		// from onViewCreated, which runs after onCreateView.
		setupGridRecyclerView((RecyclerView) rootView.findViewById(R.id.rl_allergy), new
		    AllergyAdapter(
		        getContext(),
		        this,
		        loadAllergies()));
		setupFab(rootView);
	}

	/**
	 * Called by the add button wired in setupFab, which checks that the host is a BaseActivity2
	 * before calling, so the cast holds on that path; a null allergy opens the editor empty.
	 */
	@Override
	public void onFragmentAttached() {
		((BaseActivity2) getContext()).showAddAllergy((Allergy) null);
	}

	@Override
	public void onItemClick(View view, int i) {
		// The clicked position is passed to AllergyCategory.fromOrdinal, so the adapter's item
		// positions and that lookup must line up for the right category to open.
		Analytics.trackEvent(getContext(), Screen.Health.getLabel(), EventAction.Click.getLabel(), "Accéder catégory allergie");
		((BaseActivity2) getActivity()).showAllergyMedication(AllergyCategory.fromOrdinal(i));
	}

	@Override
	public void onResume() {
		super.onResume();
		Analytics.trackScreen(getContext(), ScreenTitle.HealthReportHUBAllergies.getLabel());
	}
}
