/*
 * Lets the user create, edit or delete the health profile, reading and writing each value through
 * AppPreferences. onDeviceInformationUpdated binds the views, fills the spinners and, when
 * editing, loads the stored values. save validates the form, writes every field and then navigates
 * according to isCreation and the hosting activity, while removeProfile clears the same
 * preferences and unregisters the account key. A click on the picture area requests permissions,
 * the base class then calls onPermissionsGranted to open the camera, and the photo returned in
 * onActivityResult stays in photoUri until save persists it. accountKey, taken from
 * SessionManager, links the health id list and the temporary photo file.
 */
package com.selvivan.henner.core.fragments.health;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.health.Treatment;
import com.selvivan.henner.core.models.user.BeneficiaryRelationship;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.CircleTransform;
import com.selvivan.henner.core.utils.FileUtils;
import com.selvivan.henner.core.utils.ImageUtils;
import com.selvivan.henner.core.utils.PictureScale;
import com.selvivan.henner.core.utils.ViewUtils;
import com.selvivan.henner.core.views.widgets.CustomBetterSpinner;
import com.selvivan.henner.core.views.widgets.CustomEditText;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.LoaderButton;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.joda.time.LocalDateTime;

public class HealthProfileEditFragment extends BaseHealthFragment implements View.OnClickListener {
    private View rootView;
    private ImageView profilePictureView;

    private CustomEditText lastNameField;
    private CustomEditText firstNameField;
    private CustomEditText emailField;
    private CustomFontTextView birthdateView;
    private CustomEditText tallField;
    private CustomEditText weightField;
    private CustomBetterSpinner bloodGroupTypeSpinner;
    private CustomBetterSpinner bloodGroupRhesusSpinner;
    private CustomBetterSpinner systolicSpinner;
    private CustomBetterSpinner diastolicSpinner;

    private LoaderButton saveButton;
    private LoaderButton removeButton;

    /**
     * Access code read from SessionManager in onDeviceInformationUpdated; it is the id added to or
     * removed from the health id list and the key for the camera's temporary file.
     */
    private String accountKey;

    /**
     * Set only after a successful camera result, and written to preferences only by save, so
     * leaving without saving keeps the old picture path.
     */
    private Uri photoUri;

    /**
     * Read from the "isCreation" argument; stays false when no arguments were passed, which means
     * editing an existing profile.
     */
    private boolean isCreation = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_health_profile_edit, container, false);

        // The argument must be read before the title is chosen just below, because the title
        // depends on it.
        if (getArguments() != null) {
            isCreation = getArguments().getBoolean("isCreation");
        }

        // A new profile, or no stored health ids at all, shows the plain profile title; otherwise
        // the edit title is shown.
        if (getContext() instanceof BaseActivity2) {
            ((BaseActivity2) getContext()).setTitleText(getString(isCreation || AppPreferences.getHealthIds().isEmpty() ? R.string.main_toolbar_user_profile_title : R.string.main_toolbar_user_profile_edit_title));
        }

        return rootView;

    }

    @Override
    public void onDeviceInformationUpdated() {
        // A new profile, or a session without an access code, gets a fresh timestamp key first, so
        // the line below always reads the key that save will register.
        if (isCreation || SessionManager.getInstance().getAccessCode() == null) {
            generateTemporaryKey();
        }

        accountKey = SessionManager.getInstance().getAccessCode();

        profilePictureView = (ImageView) rootView.findViewById(R.id.iv_profil_picture);
        RelativeLayout profilePicturesLayout = (RelativeLayout) rootView.findViewById(R.id.rl_profile_pictures);
        lastNameField = (CustomEditText) rootView.findViewById(R.id.cet_health_profile_lastname);
        firstNameField = (CustomEditText) rootView.findViewById(R.id.cet_health_profile_firstname);
        emailField = (CustomEditText) rootView.findViewById(R.id.cet_health_profile_email);
        birthdateView = (CustomFontTextView) rootView.findViewById(R.id.ctv_health_profile_birthdate);
        tallField = (CustomEditText) rootView.findViewById(R.id.cet_health_profile_tall);
        weightField = (CustomEditText) rootView.findViewById(R.id.cet_health_profile_weight);
        bloodGroupTypeSpinner = (CustomBetterSpinner) rootView.findViewById(R.id.bs_health_profile_blood_group_type);
        bloodGroupRhesusSpinner = (CustomBetterSpinner) rootView.findViewById(R.id.bs_health_profile_blood_group_rhesus);
        systolicSpinner = (CustomBetterSpinner) rootView.findViewById(R.id.bs_health_profile_tension_systolique);
        diastolicSpinner = (CustomBetterSpinner) rootView.findViewById(R.id.bs_health_profile_tension_diastolique);
        saveButton = (LoaderButton) rootView.findViewById(R.id.lb_save);
        removeButton = (LoaderButton) rootView.findViewById(R.id.lb_remove);

        // With no stored profile or in creation mode the remove button is restyled as a cancel
        // button, but onClick still sends it to removeProfile.
        if (AppPreferences.getHealthIds().isEmpty() || isCreation) {
            removeButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.button_fourth));
            removeButton.setText(getString(R.string.cancel));
        }

        profilePicturesLayout.setEnabled(true);
        profilePicturesLayout.setClickable(true);

        saveButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
        profilePicturesLayout.setOnClickListener(this);

        //the edit text can't have focus, only the birthdate button should have it
        birthdateView.setFocusable(true);
        // Focus is what opens the date picker through the focus listener set below.
        birthdateView.setFocusableInTouchMode(true);
        //only numbers can be typed
        birthdateView.setKeyListener(DigitsKeyListener.getInstance("0123456789/"));
        // Caps input at the length of a date_pattern date (dd/MM/yyyy), which the picker writes.
        // TYPE_NULL below keeps the soft keyboard from opening, so the date is set through the picker.
        birthdateView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        birthdateView.setInputType(InputType.TYPE_NULL);
        //hide the keyboard
        onFragmentAttached();

        //display DatePickerDialog on focus
        birthdateView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showDatePicker();
                }
            }
        });

        birthdateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        // The -1 and the enabled call below unlock the form fields for input; the same widgets are
        // configured here every time this callback runs.
        ViewUtils.setEditTextsEnabled(-1, lastNameField, firstNameField, emailField, tallField, weightField);

        //set enabled for the spinners
        ViewUtils.setSpinnersEnabled(-1, bloodGroupTypeSpinner, bloodGroupRhesusSpinner, systolicSpinner, diastolicSpinner);

        //set enabled for the date view
        birthdateView.setEnabled(true);

        //init spinners values
        setSpinnerRange(systolicSpinner, 90, 250);
        // Both tension ranges go through setSpinnerRange, so each list starts with an empty choice
        // that lets the user leave the tension blank.
        setSpinnerRange(diastolicSpinner, 50, 130);
        setSpinnerItems(bloodGroupTypeSpinner, getResources().getStringArray(R.array.bloodType));
        setSpinnerItems(bloodGroupRhesusSpinner, getResources().getStringArray(R.array.bloodRhesus));

        // The initials or stored picture is loaded even for a new profile, so the avatar area is
        // never empty.
        loadProfilePicture();

        // In creation mode the fields stay blank so nothing from a previous profile is shown.
        if (!isCreation) {
            fillFieldsFromPreferences();
        }
    }

    /**
     * Hides the soft keyboard using the birth date view's window token; it is called before the
     * picker opens so the keyboard does not cover the dialog.
     */
    private void onFragmentAttached() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(birthdateView.getWindowToken(), 0);
    }

    /**
     * Opens the base class date picker bound to birthdateView and formatted with the date_pattern
     * string resource, the same pattern the record screen uses to parse the stored birth date.
     */
    private void showDatePicker() {
        onFragmentAttached();

        createDatePickerDialog(
                birthdateView,
                getString(R.string.date_pattern),
                LocalDateTime.now().minusYears(35).toLocalDate(), // defaults to 35 years ago
                true
        ).show();
    }

    /**
     * Shows the stored picture if there is one, otherwise an avatar built from the stored first
     * and last names.
     */
    private void loadProfilePicture() {
        ImageUtils.setInitialsImage(
                getContext(),
                profilePictureView,
                AppPreferences.getHealthFirstnamePath(),
                AppPreferences.getHealthNamePath(),
                BeneficiaryRelationship.OTHER,
                AppPreferences.getHealthPicturePath());
    }

    /**
     * Copies every stored profile value into the form; heights and weights below zero mean "not
     * set" and are shown as an empty field.
     */
    private void fillFieldsFromPreferences() {
        loadProfilePicture();

        lastNameField.setText(AppPreferences.getHealthNamePath());
        firstNameField.setText(AppPreferences.getHealthFirstnamePath());
        emailField.setText(AppPreferences.getHealthEmailPath());
        birthdateView.setText(AppPreferences.getHealthBirthdate());

        String height = "";
        if (AppPreferences.getHealthHeight() >= 0) {
            height = String.valueOf(AppPreferences.getHealthHeight());
        }

        tallField.setText(height);
        // The watcher is added after setText, so loading the stored value never passes through it;
        // later typing above 299 is capped.
        tallField.addTextChangedListener(createRangeWatcher(tallField, -1, 299));

        String weight = "";
        if (AppPreferences.getHealthWeight() >= 0) {
            weight = String.valueOf(AppPreferences.getHealthWeight());
        }

        weightField.setText(weight);
        weightField.addTextChangedListener(createRangeWatcher(weightField, -1, 725));

        bloodGroupTypeSpinner.setText(AppPreferences.getHealthBloodTypeAndRhesus());
        bloodGroupTypeSpinner.setText(AppPreferences.getHealthBloodType());
        bloodGroupRhesusSpinner.setText(AppPreferences.getHealthBloodRhesus());

        // Tension is stored as "systolic.diastolic", for example "120.80", which splits into "120"
        // and "80" for the two spinners.
        if (AppPreferences.getHealthBloodPressure() != null){
            // String.split takes a regular expression, so the dot is escaped; an unescaped dot
            // would match every character.
            String[] tab = AppPreferences.getHealthBloodPressure().split("\\.");
            if(tab.length>0){
                systolicSpinner.setText(tab[0]);
                diastolicSpinner.setText(tab[1]);
            }
        }
    }

    /**
     * Caps the value typed in the given field at max when min is -1.
     */
    private TextWatcher createRangeWatcher(final CustomEditText editText, final int min, final int max) {
        // Only onTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field gives -1, which the min == -1 branch treats as nothing to check.
                int text = -1;
                if (s.length() > 0) {
                    text = Integer.parseInt(s.toString());
                }

                if (min == -1) {
                    if (text < 0) {
                        return;
                    }

                    // Typing 310 with a max of 299 replaces the text with "299" and moves the
                    // cursor to its end; that setText fires this watcher again, but 299 is not
                    // above max, so it stops there.
                    if (text > max) {
                        editText.setText(String.valueOf(max));
                        editText.setSelection(editText.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * Builds the choice list with an empty first item; with min 90 and max 250 the array has 162
     * entries, an empty string followed by the values of min + i for i from 1 to 161, that is 91
     * through 251.
     */
    private void setSpinnerRange(CustomBetterSpinner spinner, int min, int max) {
        String[] values = new String[(max - min) + 2];

        values[0] = "";

        for (int i = 1; i < values.length; i++) {
            values[i] = String.valueOf(min + i);
        }

        spinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.ui_betterspinner_item, values));
    }

    private void setSpinnerItems(CustomBetterSpinner spinner, String... values) {
        spinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.ui_betterspinner_item, values));
    }

    @Override
    public void onClick(View v) {
        // Buttons and the picture area share this listener, so the view id picks the action.
        int id = v.getId();
        if (id == R.id.lb_save) {
            save();
        } else if (id == R.id.lb_remove) {
            removeProfile();
        } else if (id == R.id.rl_profile_pictures) {
            // Camera and storage permissions are requested together; the base class answers
            // through onPermissionsGranted or onPermissionsDenied.
            requestPermissionsIfNeeded(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    /**
     * Validates every field before writing anything; on the first failure nothing is saved, but
     * every field still gets its error shown or cleared in the same pass.
     */
    private void save() {
        Analytics.trackEvent(
                getContext(),
                com.selvivan.henner.core.analytics.Screen.HealthAccount.getLabel(),
                isCreation ? EventAction.Add.getLabel() : EventAction.Edit.getLabel(),
                "Compte " + (isCreation ? "créé" : "édité")
        );

        String mandatoryMessage = getString(R.string.health_profile_edit_error_field_empty);
        String badPattern = getString(R.string.health_profile_edit_error_bad_pattern);

        // Each check below sets an error or clears it, so errors from an earlier failed save
        // disappear once a field is corrected.
        boolean hasError = false;
        //LastName
        if (lastNameField.getText().toString().isEmpty()) {
            lastNameField.setError(mandatoryMessage);
            hasError = true;
        } else {
            lastNameField.setError(null);
        }

        //FirstName
        if (firstNameField.getText().toString().isEmpty()) {
            firstNameField.setError(mandatoryMessage);
            hasError = true;
        } else {
            firstNameField.setError(null);
        }

        //Birth date
        if (birthdateView.getText().toString().isEmpty()) {
            birthdateView.setError(mandatoryMessage);
            hasError = true;
        } else {
            birthdateView.setError(null);
        }

        //Email is optional, only check pattern
        if (!emailField.getText().toString().isEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString()).matches()) {
            emailField.setError(badPattern);
            hasError = true;
        } else {
            emailField.setError(null);
        }

        //Tension
        if (systolicSpinner.getText().toString().isEmpty()) {
            // The two tension spinners form a pair: both empty is accepted, and one without the
            // other marks the missing one as required.
            if (diastolicSpinner.getText().toString().isEmpty()) {
                diastolicSpinner.setError(null);
                systolicSpinner.setError(null);
            } else {
                systolicSpinner.setError(mandatoryMessage);
                hasError = true;
            }
        } else if (diastolicSpinner.getText().toString().isEmpty()) {
            diastolicSpinner.setError(mandatoryMessage);
            hasError = true;
        } else {
            diastolicSpinner.setError(null);
            systolicSpinner.setError(null);
        }

        //blood group
        if (bloodGroupTypeSpinner.getText().toString().isEmpty()) {
            // Blood type and rhesus follow the same pair rule as tension: both or neither.
            if (bloodGroupRhesusSpinner.getText().toString().isEmpty()) {
                bloodGroupRhesusSpinner.setError(null);
                bloodGroupTypeSpinner.setError(null);
            } else {
                bloodGroupTypeSpinner.setError(mandatoryMessage);
                hasError = true;
            }
        } else if (bloodGroupRhesusSpinner.getText().toString().isEmpty()) {
            bloodGroupRhesusSpinner.setError(mandatoryMessage);
            hasError = true;
        } else {
            bloodGroupRhesusSpinner.setError(null);
            bloodGroupTypeSpinner.setError(null);
        }

        // The loading state is set and cleared around synchronous preference writes, so it lasts
        // only as long as those writes.
        if (!hasError) {
            saveButton.setLoading(true);

            AppPreferences.addHealthId(accountKey);
            SessionManager.getInstance().setAccessCode(accountKey);

            // Without a new photo the stored picture path is left unchanged.
            if (photoUri != null) {
                AppPreferences.setHealthPicturePath(photoUri.toString());
            }

            AppPreferences.setHealthNamePath(lastNameField.getText().toString());
            AppPreferences.setHealthFirstnamePath(firstNameField.getText().toString());
            AppPreferences.setHealthEmailPath(emailField.getText().toString());
            AppPreferences.setHealthBirthdate(birthdateView.getText().toString());
            // An empty height or weight is stored as -1, the value that the >= 0 checks on load
            // and on the record screen read as unset.
            AppPreferences.setHealthHeight(tallField.getText().toString().isEmpty() ? -1 : Integer.parseInt(tallField.getText().toString()));
            AppPreferences.setHealthWeight(weightField.getText().toString().isEmpty() ? -1 : Integer.parseInt(weightField.getText().toString()));
            AppPreferences.setHealthBloodType(bloodGroupTypeSpinner.getText().toString());
            AppPreferences.setHealthBloodRhesus(bloodGroupRhesusSpinner.getText().toString());
            // Writes "systolic.diastolic"; with both spinners empty this stores ".", which the
            // record screen shows as "--" because its length is not above 1.
            AppPreferences.setHealthBloodPressure(systolicSpinner.getText().toString() + "." + diastolicSpinner.getText().toString());

            saveButton.setLoading(false);

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            // The array argument is passed to sendFragmentUpdate, whose handling is in the base
            // class.
            sendFragmentUpdate(new int[]{3});

            // A new profile replaces this screen with the health book, unless the entry below the
            // top of the back stack is the health record, in which case popping returns to it.
            if (isCreation) {
                if (getContext() instanceof MainActivityBase) {
                    fragmentManager.beginTransaction().remove(fragmentManager.findFragmentByTag("healthProfileEditFragment")).commit();
                    ((BaseActivity2) getContext()).showHealthBook(isCreation);
                } else {
                    // Reads the entry at count - 2, the one under the top entry, so this branch
                    // expects at least two back stack entries.
                    if ("healthRecordFragment".equals(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 2).getName())) {
                        fragmentManager.popBackStack();
                    } else {
                        fragmentManager.beginTransaction().remove(fragmentManager.findFragmentByTag("healthProfileEditFragment")).commit();
                        ((BaseActivity2) getContext()).showHealthBook(isCreation);
                    }
                }
            } else {
                // An edit returns to the previous screen: through the activity's back handling in
                // MainActivityBase, otherwise by popping the back stack.
                if (getContext() instanceof MainActivityBase) {
                    ((MainActivityBase) getContext()).onBackPressed();
                } else {
                    if ("healthRecordFragment".equals(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 2).getName())) {
                        fragmentManager.popBackStack();
                    } else {
                        // popBackStack(id, 0) pops every state above the entry whose id is 1 and
                        // keeps that entry.
                        getFragmentManager().popBackStack(1, 0);
                    }
                }
            }
        }
    }

    /**
     * Deletes the stored profile: every profile preference is reset to null or -1, vaccines,
     * treatments and allergies are cleared, and accountKey is removed from the health id list.
     */
    private void removeProfile() {
        Analytics.trackEvent(
                getContext(),
                com.selvivan.henner.core.analytics.Screen.HealthAccount.getLabel(),
                EventAction.Delete.getLabel(),
                "Compte supprimé"
        );

        removeButton.setLoading(true);

        SessionManager.getInstance().setAccessCode(accountKey);
        AppPreferences.setHealthPicturePath(null);
        AppPreferences.setHealthNamePath(null);
        AppPreferences.setHealthFirstnamePath(null);
        AppPreferences.setHealthEmailPath(null);
        AppPreferences.setHealthBirthdate(null);
        AppPreferences.setHealthHeight(-1);
        AppPreferences.setHealthWeight(-1);
        AppPreferences.setHealthBloodType(null);
        AppPreferences.setHealthBloodRhesus(null);
        AppPreferences.setHealthBloodPressure(null);
        AppPreferences.clearHealthVaccins();
        AppPreferences.clearHealthTreatment();
        AppPreferences.clearHealthAllergies();
        AppPreferences.removeHealthId(accountKey);

        // Parses the stored treatment JSON with LoganSquare and deletes each treatment's non-empty
        // picture file; a parse failure is only logged, and the navigation below still runs.
        try {
            if (AppPreferences.getHealthTreatment() != null) {
                List<Treatment> treatments = LoganSquare.parseList(AppPreferences.getHealthTreatment(), Treatment.class);
                for (Treatment treatment : treatments) {
                    if (treatment.getPic() != null && !treatment.getPic().isEmpty()) {
                        FileUtils.deleteFile(treatment.getPic());
                    }
                }
            }
        } catch (IOException e) {
            Log.e("henner.heathprofile", "Unable to parse treatment list in preferences");
        }

        removeButton.setLoading(false);

        FragmentManager fragmentManager = getFragmentManager();
        sendFragmentUpdate(new int[]{0});

        // With no profile left, the user leaves the health section or, when editing inside
        // MainActivityBase, goes to tab 3; when other ids remain, the stack is popped back to the
        // health book, which stays on top.
        if (AppPreferences.getHealthIds().isEmpty()) {
            if (isCreation) {
                if (getContext() instanceof MainActivityBase) {
                    getActivity().onBackPressed();
                } else {
                    fragmentManager.popBackStack(FragmentManager.POP_BACK_STACK_INCLUSIVE, 0);
                }
            } else {
                if (getContext() instanceof MainActivityBase) {
                    ((MainActivityBase) getContext()).selectTab(3);
                } else {
                    fragmentManager.popBackStack(FragmentManager.POP_BACK_STACK_INCLUSIVE, 0);
                }
            }
        } else {
            fragmentManager.popBackStack("healthBookFragment", 0);
        }

    }

    /**
     * Called by the base class once the requested permissions are granted.
     */
    @Override
    protected void onPermissionsGranted() {
        launchCamera();
    }

    /**
     * The null check keeps a denial that arrives after the fragment is detached from trying to
     * show a toast.
     */
    @Override
    protected void onPermissionsDenied() {
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.camera_permission, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The camera app writes the full photo to a temporary file named from accountKey, shared
     * through a FileProvider whose authority is the screen name plus ".provider"; request code 1
     * identifies the result.
     */
    private void launchCamera() {
        final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), ((BaseActivity2) getActivity()).getScreenName() + ".provider", FileUtils.getTempFile(getContext(), accountKey)));
        startActivityForResult(cameraIntent, 1);
    }

    /**
     * Only a successful result is handled; the temporary file is looked up again from accountKey,
     * so accountKey must not change between launching the camera and this callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            final File tempFile = FileUtils.getTempFile(getContext(), accountKey);
            // handleImageResult from the base class scales the image to the health picture scale
            // and returns its uri, or null when it fails.
            Uri uri = handleImageResult(requestCode, tempFile, "healthProfileEditFragment", data, PictureScale.HealthPictureScale);

            if (tempFile != null && uri != null) {
                photoUri = uri;

                // Invalidating the cache first makes sure Picasso does not show an older image
                // kept for the same file path.
                Picasso.with(getActivity()).invalidate(tempFile);
                Picasso.with(getContext()).load(uri).transform(new CircleTransform()).into(profilePictureView);
            }
        }
    }

    /**
     * Uses the current time in epoch milliseconds as a new access code, for example
     * "1700000000000", and stores it in SessionManager for onDeviceInformationUpdated to read.
     */
    private void generateTemporaryKey() {
        String currentTimestamp = String.valueOf(LocalDateTime.now().toDateTime().getMillis());
        SessionManager.getInstance().setAccessCode(currentTimestamp);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The null check avoids tracking when the fragment has no context.
        if (getContext() != null) {
            Analytics.trackScreen(getContext(), ScreenTitle.HealthReportEditProfile.getLabel());
        }
    }

}
