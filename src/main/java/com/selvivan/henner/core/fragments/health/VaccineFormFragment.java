/*
 * Edits or creates one vaccine record: a name, the date of the last shot and a reminder date for
 * the next one. The vaccine comes from the "vaccineObject" argument, and whether it is present
 * decides the toolbar title, the editing flag and the analytics action. Save checks the name and
 * the date order, then rebuilds the stored list from AppPreferences. It updates the entry with the
 * same name or appends a new one, and writes the list back as JSON. Delete removes the entry with
 * the same name.
 */
package com.selvivan.henner.core.fragments.health;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.models.health.Vaccine;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.ViewUtils;
import com.selvivan.henner.core.views.widgets.CustomEditText;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class VaccineFormFragment extends BaseFormFragment implements View.OnClickListener {

    private View rootView;

    private CustomEditText nameField;
    private CustomFontTextView dateView;
    private CustomFontTextView reminderDateView;

    /**
     * Null for a new vaccine; save points it at the matching element of the parsed list.
     */
    private Vaccine vaccine = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_vaccins_add, container, false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            vaccine = arguments.getParcelable("vaccineObject");
        }

        // The title depends on whether a vaccine was passed, so adding and editing share this
        // layout.
        if (getContext() instanceof BaseActivity2) {
            ((BaseActivity2) getContext()).setTitleText(getString(vaccine == null ? R.string.main_toolbar_add_vaccine_title
                    : R.string.main_toolbar_edit_vaccine_title));
        }

        return rootView;
    }

    @Override
    public void onDeviceInformationUpdated() {

        nameField = (CustomEditText) rootView.findViewById(R.id.cet_vaccins_name);
        dateView = (CustomFontTextView) rootView.findViewById(R.id.cftv_vaccins_date);
        reminderDateView = (CustomFontTextView) rootView.findViewById(R.id.cftv_vaccins_date_reminder);

        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker gets the same date_pattern that save uses to parse the view's text.
                createDatePickerDialog(dateView, getString(R.string.date_pattern), null, false).show();
            }
        });

        reminderDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDatePickerDialog(reminderDateView, getString(R.string.date_pattern), null, false).show();
            }
        });

        ViewUtils.setEditTextsEnabled(-1, nameField);
        //Cancel button
        getFilteredRefunds(vaccine == null);
        setupButtons(rootView);
    }

    @Override
    protected void populateFields() {
        //Populate fields
        DateTimeFormatter formatter = DateTimeFormat.forPattern(getContext().getString(R.string.date_pattern));
        // Runs only with a vaccine present, because setupButtons calls it only when the flag is
        // false. Missing dates become empty text, which save reads back as null.
        nameField.setText(vaccine.getName());
        dateView.setText(vaccine.getLastShot() == null ? "" : vaccine.getLastShot().toString(formatter));
        reminderDateView.setText(vaccine.getNextShot() == null ? "" : vaccine.getNextShot().toString(formatter));
    }

    @Override
    public void onClick(View v) {
        // Unlike the treatment form, only a null vaccine counts as new, so a passed vaccine with
        // an empty name is tracked as an edit.
        setAnalyticsAction((vaccine == null) ? EventAction.Add : EventAction.Edit);
        setAnalyticsScreen("vaccin");
        super.onClick(v);
    }

    @Override
    protected void save() {
        String name = nameField.getText().toString();
        String date = dateView.getText().toString();
        String reminderDate = reminderDateView.getText().toString();

        boolean error;

        // A reminder date needs a last-shot date, and the last shot may not fall after it, while a
        // last shot without a reminder passes. For example, a last shot on the 10th and a reminder
        // on the 5th of the same month fail with the wrong-order message, but equal dates pass.
        error = validateNotEmpty(nameField, name);
        if (!reminderDate.isEmpty()) {
            if (date.isEmpty()) {
                // Both date errors land on dateView, because showError always sets its error
                // there.
                error |= showError(getString(R.string.vaccins_error_date_empty));
            } else {
                DateTimeFormatter formatter = DateTimeFormat.forPattern(getContext().getString(R.string.date_pattern));
                if (LocalDateTime.parse(date, formatter).isAfter(LocalDateTime.parse(reminderDate, formatter))) {
                    error |= showError(getString(R.string.vaccins_error_date_incorrect));
                }
            }
        }

        if (!error) {
            try {
                // Empty text becomes a null date, so either date may be absent from the stored
                // entry.
                LocalDateTime dateTime = "".equals(date) ? null :
                        LocalDateTime.parse(date, DateTimeFormat.forPattern(getContext().getString(R.string.date_pattern)));


                LocalDateTime reminderDateTime = "".equals(reminderDate) ? null :
                        LocalDateTime.parse(reminderDate, DateTimeFormat.forPattern(getContext().getString(R.string.date_pattern)));

                List<Vaccine> newVaccineList;
                if (AppPreferences.getHealthVaccins() == null) {
                    newVaccineList = new ArrayList<>();
                } else {
                    newVaccineList = LoganSquare.parseList(AppPreferences.getHealthVaccins(), Vaccine.class);
                }

                // Pointing vaccine at the list element with the same name lets the setters below
                // change the list that gets serialized; the break keeps it on the first match.
                if (vaccine != null) {
                    for (Vaccine item : newVaccineList) {
                        if (vaccine.getName().equals(item.getName())) {
                            vaccine = item;
                            break;
                        }
                    }
                    vaccine.setName(name);
                    vaccine.setLastShot(dateTime);
                    vaccine.setNextShot(reminderDateTime);
                } else {
                    // A new vaccine is appended without checking for an existing entry of the same
                    // name.
                    vaccine = new Vaccine(name, dateTime, reminderDateTime);
                    newVaccineList.add(vaccine);
                }

                AppPreferences.setHealthVaccins(LoganSquare.serialize(newVaccineList));
                // The form closes only after the list is written; an IOException is logged and the
                // form stays open.
                getActivity().onBackPressed();
            } catch (IOException e) {
                Log.e(getClass().getSimpleName(), e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Always returns true, so callers can OR it into their error flag.
     */
    private boolean showError(String err) {
        dateView.setError(err);
        if (getContext() != null) {
            Toast.makeText(getContext(), err, Toast.LENGTH_SHORT).show();
        }

        return true;
    }

    @Override
    protected void delete() {
        if (vaccine != null) {
            try {
                List<Vaccine> newVaccineList;
                if (AppPreferences.getHealthVaccins() == null) {
                    newVaccineList = new ArrayList<>();
                } else {
                    newVaccineList = LoganSquare.parseList(AppPreferences.getHealthVaccins(), Vaccine.class);
                }

                // position ends at the index of the first stored entry with the same name, which
                // is the entry removed below.
                int position = 0;
                for (Vaccine item : newVaccineList) {
                    if (vaccine.getName().equals(item.getName())) {
                        break;
                    }
                    position++;
                }
                newVaccineList.remove(position);
                AppPreferences.setHealthVaccins(LoganSquare.serialize(newVaccineList));
            } catch (IOException e) {
                Log.e(getClass().getSimpleName(), e.getLocalizedMessage(), e);
            }
        }

        // The form closes even when no vaccine was passed or the write failed.
        getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, for both adding and editing.
        Analytics.trackScreen(getContext(), ScreenTitle.HealthReportEditVaccine.getLabel());
    }
}
