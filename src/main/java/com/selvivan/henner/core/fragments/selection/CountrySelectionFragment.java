/*
 * Lets the user pick a country from the reference table's list, with section titles made from each
 * label's first letter. Each device-information update loads the items, builds the adapter and
 * clears the host's loading state. Tapping a country with a non-blank label stores it in
 * SessionManager and pops back to the previous screen.
 */
package com.selvivan.henner.core.fragments.selection;

import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.fragments.GlossaryFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.referenceTable.Country;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public class CountrySelectionFragment extends GlossaryFragment {

  @Override
  protected String getSectionTitle(Object item) {
    // The section key is the label's first character, uppercased in the default locale. For
    // example, "france" falls under "F".
    return ((Country)item).getLabel().substring(0, 1).toUpperCase(Locale.getDefault());
  }

  @Override
  protected void onDeviceInformationUpdated() {
    setItems(SessionManager.getInstance().getReferenceTable().getPays());
    populateAdapter();
    ((BaseActivity2) getActivity()).setLoading(false);
  }

  @Override
  protected void onItemSelected(Object selectedItem) {
    if (selectedItem instanceof Country) {
      final Country country = (Country) selectedItem;
      // Blank labels are ignored, so the screen stays open and nothing is stored.
      if (org.apache.commons.lang3.StringUtils.isNotBlank(country.getLabel())) {
        SessionManager.getInstance().setCountry(country);
        getActivity().getSupportFragmentManager().popBackStack();
      }
    }
  }

  private void populateAdapter() {
    // Without the base list view, no adapter is built.
    if (mListView != null) {
      Set items = getItems();
      // getItems gives a Set, which is copied into a list for the adapter, so the set's iteration
      // order sets the row order.
      CountryListAdapter adapter = new CountryListAdapter(getContext(), new ArrayList<>(items));
      mListView.setAdapter(adapter);
      mIndexer.setListView(mListView);
    }
  }

}
