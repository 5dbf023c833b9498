/*
 * Shows a form that adds or edits one allergy, and keeps the whole allergy list as serialized JSON
 * text in AppPreferences. An allergy passed in under "allergyObject" with a non-empty description
 * puts the form in edit mode. A missing argument or an empty description means add mode, and that
 * same test picks the toolbar title, the analytics action and the save branch.
 * onDeviceInformationUpdated has to run before save or delete, because it looks up the spinner and
 * text field they read. Save and delete each parse the stored list again, change it, write it back
 * and pop the back stack, matching entries by description text.
 */
package com.selvivan.henner.core.fragments.health;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.models.health.Allergy;
import com.selvivan.henner.core.models.health.AllergyCategory;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.ViewUtils;
import com.selvivan.henner.core.views.widgets.CustomBetterSpinner;
import com.selvivan.henner.core.views.widgets.CustomEditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AllergyAddFragment extends BaseFormFragment {

  private View rootView;
  private CustomBetterSpinner allergyCategorySpinner;
  private CustomEditText descriptionInput;
  /**
   * Category picked in the spinner, or the passed allergy's category. In add mode it stays null
   * until the user taps an item.
   */
  private AllergyCategory selectedType = null;
  /**
   * The allergy being edited. save replaces it with the matching stored entry, or with the newly
   * built one in add mode.
   */
  private Allergy allergy = null;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_allergy_add, container, false);
    final Bundle args = getArguments();
    if (args != null) {
      // With no "allergyObject" key the field stays null, which leaves the form in add mode.
      allergy = args.getParcelable("allergyObject");
    }

    if (getContext() instanceof BaseActivity2) {
      ((BaseActivity2) getContext())
          .setTitleText(getString(allergy == null || allergy.getDescription().isEmpty()
                                  ? R.string.main_toolbar_add_allergy_title
                                  : R.string.main_toolbar_edit_allergy_title));
    }
    return rootView;
  }

  @Override
  public void onDeviceInformationUpdated() {
    allergyCategorySpinner = (CustomBetterSpinner) rootView.findViewById(R.id.bs_allergy_select_a_category);
    descriptionInput = (CustomEditText) rootView.findViewById(R.id.cet_allergy_description);
    // Passes true in add mode, using the same test as the title and the analytics action.
    getFilteredRefunds(allergy == null || allergy.getDescription().isEmpty());
    setupButtons(rootView);
    ViewUtils.setEditTextsEnabled(-1, descriptionInput);

    // The item listener and the spinner setup run only when no allergy was passed at all. Any
    // passed allergy, even one with an empty description, fills the fields and seeds selectedType
    // from its category.
    if (allergy == null) {
      ViewUtils.setSpinnersEnabled(-1, allergyCategorySpinner);
      setupCategorySpinner();
    } else {
      selectedType = allergy.getCategory();
      populateFields();
    }
  }

  @Override
  protected void populateFields() {
    // The spinner shows the category's label resource text, the same strings listed by
    // setupCategorySpinner.
    allergyCategorySpinner.setText(allergy.getCategory().getLabelResId());
    descriptionInput.setText(allergy.getDescription());
  }

  private void setupCategorySpinner() {
    // Labels are built in enum order, so a row position maps back through fromOrdinal. For
    // example, tapping the third row gives the category at ordinal 2.
    final String[] items = new String[AllergyCategory.values().length];
    int i = 0;
    for (AllergyCategory type : AllergyCategory.values()) {
      items[i++] = getContext().getString(type.getLabelResId());
    }

    final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.ui_betterspinner_item, items);
    allergyCategorySpinner.setAdapter(adapter);
    allergyCategorySpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedType = AllergyCategory.fromOrdinal(position);
      }
    });
  }

  @Override
  public void onClick(View v) {
    // Both analytics values are set before super.onClick, so they are in place when the base class
    // handles the tapped button.
    setAnalyticsAction((allergy == null || allergy.getDescription().isEmpty()) ? EventAction.Add : EventAction.Edit);
    setAnalyticsScreen("allergie");
    super.onClick(v);
  }

  @Override
  protected void save() {
    final String category = allergyCategorySpinner.getText().toString();
    final String description = descriptionInput.getText().toString();
    // Using |= instead of || runs both validations, so the description is checked even when the
    // category already failed.
    boolean hasError = validateNotEmpty(allergyCategorySpinner, category);
    hasError |= validateNotEmpty(descriptionInput, description);

    if (!hasError) {
      try {
        List<Allergy> allergies;

        // No stored value means nothing has been saved yet, so the list starts empty.
        if (AppPreferences.getHealthAllergies() == null) {
          allergies = new ArrayList<>();
        } else {
          allergies = LoganSquare.parseList(AppPreferences.getHealthAllergies(), Allergy.class);
        }

        // Add mode appends a new Allergy built from the chosen category and typed text. The field
        // is also set, so it no longer counts as unsaved.
        if (allergy == null || allergy.getDescription().isEmpty()) {
          allergy = new Allergy(selectedType, description);
          allergies.add(new Allergy(selectedType, description));
        } else {
          // Edit mode swaps in the stored entry whose description equals the original one, so the
          // setters below change the list that gets serialized. With duplicate descriptions, only
          // the first match is updated.
          for (Allergy allergy2 : allergies) {
            if (allergy.getDescription().equals(allergy2.getDescription())) {
              allergy = allergy2;
              break;
            }
          }

          allergy.setCategory(selectedType);
          allergy.setDescription(description);
        }

        // The full list is rewritten on each save, and the screen closes only after parsing and
        // serializing succeed.
        AppPreferences.setHealthAllergies(LoganSquare.serialize(allergies));
        getFragmentManager().popBackStack();
      } catch (IOException e) {
        // A parse or serialize error is only logged, and the form stays open with its input.
        Log.e(getClass().getSimpleName(), e.getLocalizedMessage(), e);
      }
    }
  }

  @Override
  protected void delete() {
    // Only an allergy passed in with a description is removed. In add mode nothing is written and
    // the screen just closes.
    if (allergy != null && !allergy.getDescription().isEmpty()) {
      try {
        List<Allergy> allergies;

        if (AppPreferences.getHealthAllergies() == null) {
          allergies = new ArrayList<>();
        } else {
          allergies = LoganSquare.parseList(AppPreferences.getHealthAllergies(), Allergy.class);
        }

        // i ends at the index of the first entry with the same description. For example, deleting
        // B from [A, B, C] breaks the loop at i = 1.
        int i = 0;
        for (Allergy allergy2 : allergies) {
          if (allergy.getDescription().equals(allergy2.getDescription())) {
            break;
          }
          i++;
        }

        allergies.remove(i);

        AppPreferences.setHealthAllergies(LoganSquare.serialize(allergies));
      } catch (IOException e) {
        Log.e(getClass().getSimpleName(), e.getLocalizedMessage(), e);
      }
    }
    // Runs in every case, including after a logged error, so delete always leaves the screen.
    getFragmentManager().popBackStack();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on each resume, so coming back to this form from another screen records another view.
    Analytics.trackScreen(getContext(), ScreenTitle.HealthReportEditAllergie.getLabel());
  }
}
