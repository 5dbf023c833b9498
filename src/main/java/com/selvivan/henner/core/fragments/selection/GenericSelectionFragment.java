/*
 * Offers a choice among GenericKeyValueItem entries, sectioned by the first letter of each label.
 * Subclasses can supply a different item source by overriding loadItems. Loading, adapter setup
 * and clearing the host's loading state run on each device-information update. Selecting an item
 * with a non-blank label pops the back stack, and this class stores no choice.
 */
package com.selvivan.henner.core.fragments.selection;

import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.fragments.GlossaryFragment;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.views.adapters.GenericKeyValueAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class GenericSelectionFragment extends GlossaryFragment {

  @Override
  protected String getSectionTitle(Object item) {
    final String label = ((GenericKeyValueItem) item).getLabel();
    // An empty label gets the empty section title rather than calling substring on it. For
    // example, "mutuelle" goes under "M".
    return label.isEmpty() ? "" : label.substring(0, 1).toUpperCase(Locale.getDefault());
  }

  @Override
  protected void onDeviceInformationUpdated() {
    setItems(loadItems());
    populateAdapter();
    ((BaseActivity2) getActivity()).setLoading(false);
  }

  @Override
  protected void onItemSelected(Object selectedItem) {
    // Items of another type, or with a blank label, are ignored and the screen stays open.
    if (selectedItem instanceof GenericKeyValueItem) {
      final GenericKeyValueItem item = (GenericKeyValueItem) selectedItem;
      if (org.apache.commons.lang3.StringUtils.isNotBlank(item.getLabel())) {
        // Only leaves the screen. Unlike the country picker, nothing is saved in SessionManager.
        getActivity().getSupportFragmentManager().popBackStack();
      }
    }
  }

  /**
   * The items to choose from: by default the session's key-value items.
   */
  protected List<GenericKeyValueItem> loadItems() {
    return SessionManager.getInstance().getKeyValueItems();
  }

  private void populateAdapter() {
    if (mListView != null) {
      // The Set from getItems is copied into a list for the adapter. Nothing is built while the
      // base list view is absent.
      Set items = getItems();
      GenericKeyValueAdapter adapter = new GenericKeyValueAdapter(getContext(), new ArrayList<>(items));
      mListView.setAdapter(adapter);
      mIndexer.setListView(mListView);
    }
  }
}
