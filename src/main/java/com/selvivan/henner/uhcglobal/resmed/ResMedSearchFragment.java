/*
 * Search form for ResMed partners. The country, city and category choices live in the
 * SessionManager singleton, so choices made on other screens reach this fragment. onResume copies
 * them into the views on every return. The validate button sends a ResMedSearch built from them to
 * getResMedPartners. On success it stores the response in the session and asks MainActivity to
 * requestAffiliateCertificate. Both the reset button and onDetach clear the session selection.
 */
package com.selvivan.henner.uhcglobal.resmed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.referenceTable.Country;
import com.selvivan.henner.core.models.resMed.ResMedResponse;
import com.selvivan.henner.core.models.resMed.ResMedSearch;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.LoaderButton;
import com.selvivan.henner.uhcglobal.R;
import com.selvivan.henner.uhcglobal.activities.MainActivity;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ResMedSearchFragment extends RefundBaseFragment {

	private View rootView;
	private CustomFontTextView specialityView;
	private CustomFontTextView countryView;
	private CustomFontTextView cityView;
	private Country country;
	/**
	 * Filled in restoreSavedFields from country.getVilles(), so it holds the selected country's
	 * city list, which the city click hands to the city selector.
	 */
	private List<String> selectedSpecialities;
	private LoaderButton validateButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_resmed_search, container, false);
		// Binds every view and attaches all click listeners; it reads rootView, so it must run
		// after the inflate above.
		onDeviceInformationUpdated();
		return rootView;
	}

	private void onDeviceInformationUpdated() {
		countryView = (CustomFontTextView) rootView.findViewById(R.id.cftv_country);
		cityView = (CustomFontTextView) rootView.findViewById(R.id.cftv_city);
		specialityView = (CustomFontTextView) rootView.findViewById(R.id.cftv_speciality);
		validateButton = (LoaderButton) rootView.findViewById(R.id.lb_validate);
		LoaderButton resetButton = (LoaderButton) rootView.findViewById(R.id.lb_reset);

		specialityView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((MainActivity) getActivity()).moveToBackground();
			}
		});
		cityView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// isCountrySelected marks the country view with an error when nothing is chosen;
				// the selector opens only with a country and a non-empty list, otherwise the click
				// does nothing.
				if (isCountrySelected()) {
					if (selectedSpecialities != null && !selectedSpecialities.isEmpty()) {
						((MainActivity) getActivity())
							.showResMedCitySelector(new ArrayList<String>(selectedSpecialities));
					}
				}
			}
		});
        countryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).resetLoadingStates();
            }
        });
		resetButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the labels and local country, and resetSelection clears the session copy,
				// so the next onResume has nothing to restore.
				cityView.setText("");
				specialityView.setText("");
				countryView.setText("");
				country = null;
				if (selectedSpecialities != null) {
					selectedSpecialities = null;
				}
				SessionManager.getInstance().resetSelection();
			}
		});
		validateButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// No request is sent without a country; onFragmentAttached reads country.getCode()
				// and needs it set.
				if (isCountrySelected()) {
					// The button stays in its loading state until one of the two callbacks turns
					// it off.
					validateButton.setLoading(true);
					HennerNetApiClient.getInstance(getContext()).getResMedPartners(onFragmentAttached(), new ApiCallback<ResMedResponse>() {

						@Override
						public void onSuccess(ResMedResponse result, String message) {
							// The callback can arrive after the fragment is detached; with no
							// context, nothing is touched.
							if (getContext() != null) {
								validateButton.setLoading(false);
								// A successful call with no body is reported to the user as an
								// unknown error.
								if (result == null) {
									Toast.makeText(getContext(), getString(R.string.unknown_error), Toast.LENGTH_LONG).show();
								} else {
									// The response is kept in the session for the screen
									// requestAffiliateCertificate leads to.
									SessionManager.getInstance().setResMedResponse(result);
									((MainActivity) getContext()).requestAffiliateCertificate();
								}
							}
						}

						@Override
						public void onError(int code, String message) {
							if (getContext() != null) {
								validateButton.setLoading(false);
								Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
							}
						}
					});
				}
			}
		});
	}

	/**
	 * Builds the request: the country code of the selected country, the city as the text shown in
	 * cityView (empty string when none), and one integer per session key-value item, parsed from
	 * its code. Codes "3" and "12" give [3, 12]. The category list is left unset when the session
	 * has no items, and Integer.parseInt throws NumberFormatException on a non-numeric code.
	 */
	private ResMedSearch onFragmentAttached() {
		ResMedSearch resMedSearch = new ResMedSearch();
		resMedSearch.setCountryCode(country.getCode());
		resMedSearch.setCity(cityView.getText().toString());
		if (SessionManager.getInstance().getKeyValueItems() != null) {
			List<Integer> categories = new ArrayList<>();
			for (GenericKeyValueItem item : SessionManager.getInstance().getKeyValueItems()) {
				categories.add(Integer.parseInt(item.getCode()));
			}
			resMedSearch.setCategoryCodes(categories);
		}
		return resMedSearch;
	}

	/**
	 * Returns false and sets the error when no country is held; it does not clear an earlier error
	 * when one is.
	 */
	private boolean isCountrySelected() {
		boolean isSelected = true;
		if (country == null) {
			countryView.setError(getString(R.string.global_empty_field));
			isSelected = false;
		}
		return isSelected;
	}

	/**
	 * City text is kept only if the session's language code is non-blank and appears in the
	 * country's villes list. With villes [A, B], a code of "B" shows B, while "C" clears both the
	 * view and the session value. Nothing is restored when the session has no country.
	 */
	private void restoreSavedFields() {
		country = SessionManager.getInstance().getCountry();
		if (country != null) {
			countryView.setText(country.getLabel());
			selectedSpecialities = country.getVilles();
			if (StringUtils.isNotBlank(SessionManager.getInstance().getLanguageCode()) && country.getVilles().contains(
				SessionManager.getInstance().getLanguageCode())) {
				cityView.setText(SessionManager.getInstance().getLanguageCode());
			}
			else {
				cityView.setText(null);
				SessionManager.getInstance().setLanguageCode(null);
			}
		}
	}

	/**
	 * Joins the search keys with a newline added only once the builder is non-blank, so items X
	 * and Y give "X\nY". A null list leaves the view empty.
	 */
	private void showSpecialities() {
		List<GenericKeyValueItem> specialitiesCode = SessionManager.getInstance().getKeyValueItems();
		StringBuilder values = new StringBuilder();
		if (specialitiesCode != null) {
			for (GenericKeyValueItem item : specialitiesCode) {
				values.append(StringUtils.isNotBlank(values) ? "\n" : "");
				values.append(item.getSearchKey());
			}
		}
		specialityView.setText(values);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Clearing on detach makes the next visit to this search start with no selection.
		SessionManager.getInstance().resetSelection();
	}

	@Override
	public void onResume() {
		super.onResume();
        ((MainActivity) getActivity()).setTitleResource(R.string.main_toolbar_resmed_search);
		// Runs on every resume, so choices made in the speciality or city screens appear on
		// return.
		restoreSavedFields();
		showSpecialities();
	}
}
