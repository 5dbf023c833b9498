/*
 * Gives the health forms a shared pair of save and remove buttons, an editing flag and an
 * analytics action. A subclass sets the flag through getFilteredRefunds and then calls
 * setupButtons. That call either relabels the remove button as cancel or asks the subclass to fill
 * its fields. Clicks on either button are tracked before save or delete runs, and subclasses set
 * the analytics action and screen in their own onClick before delegating here.
 */
package com.selvivan.henner.core.fragments.health;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.widgets.LoaderButton;

/**
 * Base class for health forms with a save and a remove button
 * Subclasses implement populateFields, save and delete
 */
public abstract class BaseFormFragment extends BaseHealthFragment implements View.OnClickListener {

    /**
     * Set by getFilteredRefunds. In both form subclasses it is true when no stored item is being
     * shown, so true means a blank form.
     */
    private boolean editing;

    /**
     * Analytics tracking
     *
     */
    private EventAction analyticsAction;

    public void setupButtons(View rootView) {
        LoaderButton validateButton = (LoaderButton) rootView.findViewById(R.id.lb_save);
        LoaderButton cancelButton = (LoaderButton) rootView.findViewById(R.id.lb_remove);

        validateButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // With the flag true there is nothing to show, so the remove button becomes a grey cancel
        // button. Otherwise populateFields copies the stored item into the fields, which the
        // subclass must have found before this call.
        if (editing) {
            cancelButton.setText(getString(R.string.cancel));
            cancelButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.button_fourth));
        } else {
            populateFields();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lb_save) {
            Analytics.trackEvent(getContext(), Screen.Health.getLabel(), analyticsAction.getLabel(), editing ? "Éditer" : "Ajouter " + getAnalyticsScreen());
            save();
        } else if (id == R.id.lb_remove) {
            Analytics.trackEvent(getContext(), Screen.Health.getLabel(), EventAction.Delete.getLabel(), "Supprimer " + getAnalyticsScreen());
            delete();
        }
    }

    /**
     * Check if the given field is empty, set the corresponding error if it is and return true to signal an error
     */
    boolean validateNotEmpty(EditText field, String fieldVal) {
        boolean errorState;

        String emptyTxt = getString(R.string.health_profile_edit_error_field_empty);

        // Returns true on error so callers can OR several checks together; a non-empty value
        // clears any earlier error on the field.
        if (fieldVal.isEmpty()) {
            errorState = true;
            field.setError(emptyTxt);
        } else {
            errorState = false;
            field.setError(null);
        }

        return errorState;
    }

    public void setAnalyticsAction(EventAction action) {
        analyticsAction = action;
    }

    protected abstract void save();

    protected abstract void delete();

    /**
     * Only stores the editing flag; setupButtons reads it, so this must be called first.
     */
    public void getFilteredRefunds(boolean editing) {
        this.editing = editing;
    }

    public boolean isEditing() {
        return editing;
    }

    protected abstract void populateFields();

}
