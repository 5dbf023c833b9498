/*
 * Edits or creates one treatment: a name, start and end dates, a frequency and a picture. The
 * treatment comes from the "treatmentObject" argument. onDeviceInformationUpdated finds the views,
 * wires the date pickers and the picture button, sets the editing flag and lets BaseFormFragment
 * set up the buttons. Save validates the input, rebuilds the stored list from AppPreferences and
 * writes it back as JSON through saveTreatments. Delete removes the entry with the same name and
 * its picture file. All three use the treatment name to match an entry in the stored list.
 */
package com.selvivan.henner.core.fragments.health;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.models.health.Treatment;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.FileUtils;
import com.selvivan.henner.core.utils.ViewUtils;
import com.selvivan.henner.core.views.widgets.CustomBetterSpinner;
import com.selvivan.henner.core.views.widgets.CustomEditText;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.LoaderButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TreatmentFormFragment extends BaseFormFragment {

    private View rootView;

    private CustomEditText nameField;
    private CustomFontTextView startDateView;
    private CustomFontTextView endDateView;
    private CustomBetterSpinner frequencySpinner;
    private LoaderButton pictureButton;

    /**
     * Null when creating a treatment, but setPictureId creates one if a picture arrives before the
     * first save. Stored entries are matched to it by name.
     */
    private Treatment selectedTreatment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_treatment_add, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing argument leaves selectedTreatment null, which is the add case.
            selectedTreatment = arguments.getParcelable("treatmentObject");
        }
        return rootView;
    }

    @Override
    public void onDeviceInformationUpdated() {
        nameField = (CustomEditText) rootView.findViewById(R.id.cet_treatment_name);
        startDateView = (CustomFontTextView) rootView.findViewById(R.id.cftv_treatment_date_start);
        endDateView = (CustomFontTextView) rootView.findViewById(R.id.cftv_treatment_date_end);
        frequencySpinner = (CustomBetterSpinner) rootView.findViewById(R.id.bs_treatment_frequency);
        pictureButton = (LoaderButton) rootView.findViewById(R.id.lb_manage_picture);

        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker gets the same date_pattern that save and validateDates use to parse
                // the view's text.
                createDatePickerDialog(startDateView, getString(R.string.date_pattern), null, false)
                        .show();
            }
        });

        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDatePickerDialog(endDateView, getString(R.string.date_pattern), null, false)
                        .show();
            }
        });

        pictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof BaseActivity2) {
                    ((BaseActivity2) getContext()).showTreatmentPicture((selectedTreatment == null) ? null : selectedTreatment.getPic());
                }
            }
        });

        ViewUtils.setEditTextsEnabled(-1, nameField);
        ViewUtils.setSpinnersEnabled(-1, frequencySpinner);

        setupFrequencyAdapter();

        //Cancel button
        getFilteredRefunds((selectedTreatment == null || selectedTreatment.getName().isEmpty()));
        setupButtons(rootView);

    }

    @Override
    protected void populateFields() {
        // Only called with selectedTreatment set: setupButtons calls it when the flag is false,
        // and setPictureId creates the treatment first. Fields that already hold text are left
        // alone, so a call after a picture change keeps unsaved input.
        if (nameField.getText().toString().isEmpty()) {
            nameField.setText(selectedTreatment.getName());
        }
        DateTimeFormatter formatter = DateTimeFormat.forPattern(getContext().getString(R.string.date_pattern));
        if (startDateView.getText().toString().isEmpty() && selectedTreatment.getStartDate() != null) {
            startDateView.setText(selectedTreatment.getStartDate().toString(formatter));
        }
        if (endDateView.getText().toString().isEmpty() && selectedTreatment.getEndDate() != null) {
            endDateView.setText(selectedTreatment.getEndDate().toString(formatter));
        }
        if (frequencySpinner.getText().toString().isEmpty()) {
            frequencySpinner.setText(selectedTreatment.getFrequency());
        }
        // The button offers to add a picture when no picture id is stored, and to see it
        // otherwise.
        pictureButton.setText(getString(selectedTreatment.getPic() == null || selectedTreatment.getPic().isEmpty() ? R.string.treatment_add_picture : R.string.treatment_see_picture));
    }

    // ========== Adapter ===================

    private void setupFrequencyAdapter() {
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(),
                R.layout.ui_betterspinner_item, getContext().getResources().getStringArray(R.array.treatments_frequency));

        frequencySpinner.setAdapter(adapter);
    }

    // ========== OnClick handling ==========

    @Override
    public void onClick(View v) {
        // Unlike the editing flag, which tests isEmpty, this uses isBlank, so a whitespace-only
        // name is also tracked as an add.
        setAnalyticsAction((selectedTreatment == null || org.apache.commons.lang3.StringUtils.isBlank(selectedTreatment.getName())) ? EventAction.Add : EventAction.Edit);
        setAnalyticsScreen("traitement");
        super.onClick(v);
    }

    @Override
    protected void save() {
        String name = nameField.getText().toString();
        String startDate = startDateView.getText().toString();
        String endDate = endDateView.getText().toString();
        String frequency = frequencySpinner.getText().toString();

        boolean error = false;

        // |= evaluates every check even after an earlier failure, so every invalid field shows its
        // error at once.
        error |= validateNotEmpty(nameField, name);
        // The first call flags a start date without an end date on endDateView, the second an end
        // date without a start date on startDateView. When both dates are set, each call checks
        // their order, so a start on the 10th and an end on the 5th of the same month marks both
        // views and shows two toasts.
        error |= validateDates(startDate, endDate, false, endDateView, getString(R.string.treatment_error_date_empty_start));
        error |= validateDates(startDate, endDate, true, startDateView, getString(R.string.treatment_error_date_empty_end));

        if (!error) {
            try {
                // Empty date text is stored as null; otherwise it is parsed with the same pattern
                // that validated it.
                LocalDateTime startDateTime = startDateView.getText().toString().equals("") ?
                        null : LocalDateTime.parse(startDateView.getText().toString(), DateTimeFormat.forPattern(getContext().getString(R.string.date_pattern)));

                LocalDateTime endDateTime = endDateView.getText().toString().equals("") ?
                        null : LocalDateTime.parse(endDateView.getText().toString
                        (), DateTimeFormat.forPattern(getContext().getString(R.string.date_pattern)));

                List<Treatment> newTreatmentList;
                // No stored list yet means the treatment starts a fresh list.
                if (AppPreferences.getHealthTreatment() == null) {
                    newTreatmentList = new ArrayList<>();
                } else {
                    newTreatmentList = LoganSquare.parseList(AppPreferences.getHealthTreatment(), Treatment.class);
                }

                // For an existing treatment, the list first drops the entry equal to it by
                // Treatment's equals, and the same object is then updated in place.
                if (selectedTreatment == null) {
                    selectedTreatment = new Treatment(name, startDateTime, endDateTime, frequency);
                } else {
                    //Keep picture
                    newTreatmentList.remove(selectedTreatment);
                    // The picture id is read before the setters and set back after them, so
                    // editing the other fields keeps the attached picture.
                    String pictureId = selectedTreatment.getPic();
                    selectedTreatment.setName(name);
                    selectedTreatment.setStartDate(startDateTime);
                    selectedTreatment.setEndDate(endDateTime);
                    selectedTreatment.setFrequency(frequency);
                    selectedTreatment.setPic(pictureId);
                }

                saveTreatments(newTreatmentList);

                // Reached only when the stored list parsed; an IOException from parsing skips both
                // the write and leaving the form.
                getActivity().onBackPressed();
            } catch (IOException e) {
                Log.e(getClass().getSimpleName(), e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Replaces the first entry whose name equals the selected treatment's name and keeps every
     * other entry; otherwise appends. With entries [A, B, C] and selected name B, the result is
     * [A, B', C].
     */
    private void saveTreatments(List<Treatment> treatmentList) {
        List<Treatment> newTreatmentList = new ArrayList<>();

        boolean treatmentFound = false;
        for (Treatment item : treatmentList) {
            // Matching uses the name the treatment has now, after any edit in save.
            if (!treatmentFound && selectedTreatment.getName().equals(item.getName())) {
                newTreatmentList.add(selectedTreatment);
                treatmentFound = true;
            } else {
                newTreatmentList.add(item);
            }
        }

        if (!treatmentFound) {
            newTreatmentList.add(selectedTreatment);
        }

        try {
            // A serialization failure is only logged, so the stored list keeps its previous value
            // while the caller carries on.
            AppPreferences.setHealthTreatment(LoganSquare.serialize(newTreatmentList));
        } catch (IOException e) {
            Log.e("henner.treatment", "Unable to serialize newTreatmentList: " + e.getLocalizedMessage());
        }
    }

    /**
     * Returns true on error. isEndDatePicker picks which date must be present: false needs an end
     * date whenever a start date is set, and true needs a start date whenever an end date is set.
     * Only when both dates are present are they compared, and errorTxt is then replaced with the
     * wrong-order message.
     */
    private boolean validateDates(String startDate, String endDate, boolean isEndDatePicker, CustomFontTextView errorView, String errorTxt) {
        boolean error = false;
        if ((isEndDatePicker ? !endDate.isEmpty() : !startDate.isEmpty()) && (isEndDatePicker ? startDate.isEmpty() : endDate.isEmpty())) {
            error = true;
            errorView.setError(errorTxt);
            if (getContext() != null) {
                Toast.makeText(getContext(), errorTxt, Toast.LENGTH_SHORT).show();
            }
        } else if (!startDate.isEmpty() && !endDate.isEmpty()) {
            DateTimeFormatter formatter = DateTimeFormat.forPattern(getContext().getString(R.string.date_pattern));
            // Equal dates pass, since only a start strictly after the end fails.
            if (LocalDateTime.parse(startDate, formatter).isAfter(LocalDateTime.parse(endDate, formatter))) {
                errorTxt = getString(R.string.treatments_error_date_incorrect);
                error = true;
                errorView.setError(errorTxt);
                if (getContext() != null) {
                    Toast.makeText(getContext(), errorTxt, Toast.LENGTH_SHORT).show();
                }
            }
        }

        return error;
    }

    @Override
    protected void delete() {
        // With no treatment there is nothing stored to remove, and the form just closes.
        if (selectedTreatment != null) {
            try {
                List<Treatment> newTreatmentList;
                if (AppPreferences.getHealthTreatment() == null) {
                    newTreatmentList = new ArrayList<>();
                } else {
                    newTreatmentList = LoganSquare.parseList(AppPreferences.getHealthTreatment(), Treatment.class);
                }

                // position ends at the index of the first stored entry with the same name, which
                // is the entry removed below.
                int position = 0;
                for (Treatment item : newTreatmentList) {
                    if (selectedTreatment.getName().equals(item.getName())) {
                        break;
                    }
                    position++;
                }

                newTreatmentList.remove(position);

                // The picture file is deleted only when an id is set, before the shortened list is
                // saved.
                if (selectedTreatment.getPic() != null && !selectedTreatment.getPic().isEmpty()) {
                    FileUtils.deleteFile(selectedTreatment.getPic());
                }

                AppPreferences.setHealthTreatment(LoganSquare.serialize(newTreatmentList));
            } catch (IOException e) {
                Log.e(getClass().getSimpleName(), e.getLocalizedMessage(), e);
            }
        }

        // The form closes whether or not the delete went through.
        getActivity().onBackPressed();
    }

    /**
     * Receives a picture id for this form. With the flag false a stored treatment is shown, so the
     * list is reparsed and saved at once with the new id. For a blank form the id stays on
     * selectedTreatment until save. populateFields then refreshes the picture button label without
     * overwriting typed fields.
     */
    public void setPictureId(String pictureId) {
        if (selectedTreatment == null) {
            selectedTreatment = new Treatment();
        }
        selectedTreatment.setPic(pictureId);
        if (!isEditing()) {
            try {
                List<Treatment> newTreatmentList = LoganSquare.parseList(AppPreferences.getHealthTreatment(), Treatment.class);
                // saveTreatments finds the stored entry by the current name, so this replaces the
                // stored copy of the shown treatment.
                saveTreatments(newTreatmentList);
            } catch (IOException e) {
                Log.e("henner.treatment", "Unable to parse Treatment list: " + e.getLocalizedMessage());
            }
        }
        populateFields();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking and the title both need a BaseActivity2 host; the title is set again on every
        // resume.
        if (getContext() instanceof BaseActivity2) {
            Analytics.trackScreen(getContext(), ScreenTitle.HealthReportEditTreatment.getLabel());
            ((BaseActivity2) getContext()).setTitleText(getString(R.string.main_toolbar_add_treatment_title));
        }
    }
}
