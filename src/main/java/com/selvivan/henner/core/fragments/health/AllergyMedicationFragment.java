/*
 * Lists the allergies of one category, which is passed in the arguments, and lets the user add
 * another to it. onCreateView reads the category and names it in the toolbar title.
 * onDeviceInformationUpdated, called from the base class once the view exists, fills a list
 * filtered by that category and wires the add button to the allergy editor.
 */
package com.selvivan.henner.core.fragments.health;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import com.selvivan.henner.core.views.adapters.FilteredAllergyAdapter;

public class AllergyMedicationFragment  extends BaseHealthFragment {
	private View rootView;
	/**
	 * Set from the "allergyMedicationCategory" argument; both the toolbar title and the filtered
	 * adapter read it.
	 */
	private AllergyCategory category = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_allergy_medication, container, false);
		Bundle arguments = getArguments();
		if (arguments != null) {
			category = (AllergyCategory) arguments.get("allergyMedicationCategory");
		}

		if (getContext() instanceof BaseActivity2) {
			((BaseActivity2) getContext()).setTitleText(getString(R.string.main_toolbar_allergy_medication_title, getString(category.getLabelResId())));
		}

		return rootView;
	}

	@Override
	public void onDeviceInformationUpdated() {
		setupLinearRecyclerView((RecyclerView) rootView.findViewById(R.id.rl_allergy_medication),
		    new FilteredAllergyAdapter(getContext(), category, loadAllergies()));

		FloatingActionButton addButton = (FloatingActionButton)rootView.findViewById(R.id.fab_add);
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new allergy in this category with an empty description, so openAllergyEditor
				// tracks it as "Ajouter allergie".
				openAllergyEditor(new Allergy(category, ""));
			}
		});
	}

	private void openAllergyEditor(Allergy allergy) {
		if (getContext() instanceof BaseActivity2) {
			// The event is labelled "Editer allergie" only for an allergy with a non-empty
			// description, otherwise "Ajouter allergie". Both tracking and opening the editor are
			// skipped when the host is not a BaseActivity2.
			Analytics.trackEvent(getContext(), Screen.Health.getLabel(), EventAction.Click.getLabel(), (allergy != null && !allergy.getDescription().isEmpty() ? "Editer" : "Ajouter") + " allergie");
			((BaseActivity2) getContext()).showAddAllergy(allergy);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Analytics.trackScreen(getContext(), ScreenTitle.HealthReportListAllergies.getLabel());
	}
}
