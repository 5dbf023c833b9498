/*
 * Displays the session beneficiary's profile (name, contact, postal and bank details, and a
 * picture) and, when opened in edit or photo-only mode, lets the user change it and save.
 * onCreateView reads the mode flags and starts loadBeneficiary, which fetches details from the
 * API, merges them into the SessionManager's current beneficiary and then calls
 * onDeviceInformationUpdated to bind views and fill fields. On save, validateForm builds
 * editedBeneficiary as a clone of currentBeneficiary carrying the form's values and validates only
 * the sections that changed. saveProfile then either finishes locally for a picture-only change or
 * sends an update request. Subclasses hook in through the protected methods, transmissionSwitch
 * and the field accessors.
 */
package com.selvivan.henner.core.fragments.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.fragments.demands.ContractSection;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.utils.CircleTransform;
import com.selvivan.henner.core.utils.FilePickerIntents;
import com.selvivan.henner.core.utils.ImageUtils;
import com.selvivan.henner.core.utils.MimeTypes;
import com.selvivan.henner.core.utils.FileUtils;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.PictureScale;
import com.selvivan.henner.core.utils.ViewUtils;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.referenceTable.ReferenceTable;
import com.selvivan.henner.core.models.user.BankAccountDetails;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.models.user.CountTransmissionMode;
import com.selvivan.henner.core.models.user.PostalAndMobileDetails;
import com.selvivan.henner.core.network.request.UpdateBeneficiaryDetailsRequest;
import com.selvivan.henner.core.network.response.BeneficiaryDetailsResponse;
import com.selvivan.henner.core.views.widgets.CustomBetterSpinner;
import com.selvivan.henner.core.views.widgets.CustomEditText;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.CustomSwitch;
import com.selvivan.henner.core.views.widgets.LoaderButton;
import com.squareup.picasso.Picasso;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;

public class UserProfileFragment extends RefundBaseFragment {

    /**
     * Set from the "editMode" argument. It enables saving and the picture picker, and, combined
     * with the session's authorization checks, makes the contact, postal and bank fields editable.
     */
    protected boolean editMode = false;
    /**
     * Set from "editPhotoOnlyMode". Like editMode it shows the picture controls and the save
     * button, but on its own it enables no text field, because those checks look only at editMode.
     */
    private boolean editPhotoOnlyMode = false;
    /**
     * String form of the Uri from the last successful pick in onActivityResult; null until then. A
     * non-blank value is what lets saveProfile treat an otherwise unchanged form as a picture
     * change and store it through trackPhotoSaved.
     */
    private String pictureUri;

    //view
    private View rootView;

    /**
     * These view fields stay null until onDeviceInformationUpdated looks them up, which happens
     * only after the details request succeeds.
     */
    private ImageView profilePicture;
    private CustomEditText lastNameField;
    private CustomEditText firstNameField;
    protected CustomEditText emailField;
    private CustomEditText phoneField;
    private CustomEditText mobilePhoneField;
    private CustomEditText faxField;
    private CustomEditText nniField;
    private CustomFontTextView nniLabel;
    private CustomEditText addressField;
    private CustomEditText zipCodeField;
    private CustomEditText cityField;
    private CustomBetterSpinner countryField;
    private CustomEditText bankNameField;
    private CustomBetterSpinner bankCountryField;
    private CustomBetterSpinner bankCurrencyField;
    private CustomEditText accountOwnerField;
    private CustomEditText ibanField;
    private CustomEditText bicField;
    private LoaderButton saveButton;

    /**
     * The session beneficiary as of the last successful load. Fields are filled from it, and it is
     * the baseline that validateForm and saveProfile compare against.
     */
    private Beneficiary currentBeneficiary;
    /**
     * A clone of currentBeneficiary with the form values applied. It is rebuilt by every
     * validateForm call and read by saveProfile right after.
     */
    private Beneficiary editedBeneficiary;
    /**
     * Not assigned in this class. When a subclass sets it and it is visible,
     * buildEditedBeneficiary copies its checked state into the postal alert flag and into a new
     * CountTransmissionMode.
     */
    @SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "Written in subclasses")
    protected CustomSwitch transmissionSwitch;
    private LinearLayout bankLayout;
    /**
     * Lives inside bankLayout. It only gets a click handler when bank details exist.
     */
    private ImageView infoIcon;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // rootView is kept in a field because the fields are looked up from it later, after the
        // asynchronous load, not here.
        rootView = inflater.inflate(R.layout.fragment_user_profile, container, false);

        final Bundle arguments = getArguments();

        // Missing arguments leave both flags false, which gives the read-only display.
        if (arguments != null) {
            editMode = arguments.getBoolean("editMode", false);
            editPhotoOnlyMode = arguments.getBoolean("editPhotoOnlyMode", false);
        }

        loadBeneficiary();

        return rootView;
    }

    private void loadBeneficiary() {
        // Without a context the host cannot be cast to show the loader, nor can the API client be
        // obtained, so nothing is loaded and the fields stay unbound.
        if (getContext() == null) {
            return;
        }

        ((BaseActivity2) getContext()).setLoading(true);
        final ApiCallback<BeneficiaryDetailsResponse> callBack = new ApiCallback<BeneficiaryDetailsResponse>() {
            @Override
            public void onSuccess(final BeneficiaryDetailsResponse response, final String message) {
                if (getContext() == null) {
                    // The fragment has probably been detached from the parent activity...
                    return;
                }

                // A null response skips the merge, but onDeviceInformationUpdated still runs and
                // fills the view from whatever the session beneficiary already holds.
                if (response != null) {
                    SessionManager.getInstance().updateCurrentBeneficiary(response.getBankAccountDetails(), response.getPostalAndMobileDetails(), response.getCountTransmissionMode());
                }

                // Field binding happens here rather than in onCreateView, so the view is filled
                // only once the data is in the session.
                onDeviceInformationUpdated();

                ((BaseActivity2) getContext()).setLoading(false);
            }

            @Override
            public void onError(final int statusCode, final String message) {
                if (getContext() == null) {
                    // The fragment has probably been detached from the parent activity...
                    return;
                }

                ((BaseActivity2) getContext()).setLoading(false);
                // On failure the server message is shown and onDeviceInformationUpdated is not
                // called, so the view fields are never bound.
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        };

        HennerNetApiClient.getInstance(getContext()).getBeneficiaryDetails(callBack);
    }

    // Subclass override this method if you want to show another behavior after a successful load.
    protected void onDeviceInformationUpdated() {
        // Re-reads the session beneficiary that loadBeneficiary just updated. The postal details'
        // electronic-alert flag is derived from the transmission mode: a null mode or a disabled
        // one gives false, and an enabled mode gives true. When there are no postal details,
        // nothing is set.
        final Beneficiary beneficiary = SessionManager.getInstance().getCurrentBeneficiary();

        if (beneficiary != null) {
            currentBeneficiary = beneficiary;
            final CountTransmissionMode modeReceptionDecomptesPapier = currentBeneficiary.getModesReceptionDecomptes();
            if (currentBeneficiary.getCoordonneesPostalesEtMobiles() != null) {
                currentBeneficiary.getCoordonneesPostalesEtMobiles().setEstModeReceptionDecomptesParAlerteElectronique((modeReceptionDecomptesPapier != null && modeReceptionDecomptesPapier.isEnabled()));
            }
        }

        // Views are looked up inside this method, so a subclass that overrides it without calling
        // super leaves every field null.
        profilePicture = (ImageView) rootView.findViewById(R.id.iv_profil_picture);
        lastNameField = (CustomEditText) rootView.findViewById(R.id.cet_profile_lastname);
        firstNameField = (CustomEditText) rootView.findViewById(R.id.cet_profile_firstname);
        emailField = (CustomEditText) rootView.findViewById(R.id.cet_profile_email);
        phoneField = (CustomEditText) rootView.findViewById(R.id.cet_profile_phone);
        mobilePhoneField = (CustomEditText) rootView.findViewById(R.id.cet_profile_mobile_phone);
        faxField = (CustomEditText) rootView.findViewById(R.id.cet_profile_fax);
        nniField = (CustomEditText) rootView.findViewById(R.id.cet_profile_nni);
        nniLabel = (CustomFontTextView) rootView.findViewById(R.id.cet_profile_nni_label);
        addressField = (CustomEditText) rootView.findViewById(R.id.cet_profile_adress);
        zipCodeField = (CustomEditText) rootView.findViewById(R.id.cet_profile_zip_code);
        cityField = (CustomEditText) rootView.findViewById(R.id.cet_profile_city);
        countryField = (CustomBetterSpinner) rootView.findViewById(R.id.bs_profile_country);
        bankNameField = (CustomEditText) rootView.findViewById(R.id.cet_profile_bank_information_name);
        bankCountryField = (CustomBetterSpinner) rootView.findViewById(R.id.bs_profile_bank_information_country);
        bankCurrencyField = (CustomBetterSpinner) rootView.findViewById(R.id.bs_profile_bank_information_currency);
        accountOwnerField = (CustomEditText) rootView.findViewById(R.id.cet_profile_bank_information_account_owner);
        ibanField = (CustomEditText) rootView.findViewById(R.id.cet_profile_bank_information_iban);
        bicField = (CustomEditText) rootView.findViewById(R.id.cet_profile_bank_information_bic);
        saveButton = (LoaderButton) rootView.findViewById(R.id.lb_save);
        bankLayout = (LinearLayout) rootView.findViewById(R.id.ll_profile_bank);
        // The info icon is searched for inside the bank layout only, not across the whole root
        // view.
        infoIcon = (ImageView) bankLayout.findViewById(R.id.iv_info);

        RelativeLayout pictureLayout = (RelativeLayout) rootView.findViewById(R.id.rl_profile_pictures);

        ImageView takePictureView = (ImageView) rootView.findViewById(R.id.iv_profile_take_picture);
        ImageView takePictureBgView = (ImageView) rootView.findViewById(R.id.iv_profile_take_picture_bg);

        // If the session has no beneficiary, currentBeneficiary keeps whatever it held before
        // (null on a first load) and no field is filled. Fill order is personal fields, then
        // postal fields through the onFragmentAttached hook, then bank fields.
        if (currentBeneficiary != null) {
            ImageUtils.setBeneficiaryImage(getContext(), profilePicture, beneficiary, AppPreferences.getPicturePath());
            fillPersonalFields();
            onFragmentAttached();
            fillBankFields();
        }

        // goodMode is true only for plain display, with neither flag set. In that mode the camera
        // overlay is hidden, no click handlers are attached and the save button is left as the
        // layout declares it. Either edit flag shows the overlay, makes the picture area request
        // permissions and shows the save button.
        final boolean goodMode = (!editMode && !editPhotoOnlyMode);

        takePictureView.setVisibility(goodMode ? View.GONE : View.VISIBLE);
        takePictureBgView.setVisibility(goodMode ? View.GONE : View.VISIBLE);
        if (!goodMode) {
            // Tapping the picture asks for camera and storage access. The onPermissionsGranted and
            // onPermissionsDenied overrides below handle the outcome.
            pictureLayout.setOnClickListener(view -> requestPermissionsIfNeeded(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}));

            saveButton.setVisibility(View.VISIBLE);

            saveButton.setOnClickListener(clicked -> {
                // validateForm also rebuilds editedBeneficiary, which saveProfile reads, so the
                // two must run in this order and saving happens only when validation passes.
                if (validateForm()) {
                    saveProfile();
                }
            });
        }

        // The numeric filters apply in every mode, including read-only display.
        setupInputFilters(phoneField, mobilePhoneField, faxField);

        rootView.requestFocus();
    }

    /**
     * Switches each given field to a numeric keyboard and caps it at 10 characters; setFilters
     * replaces any filters already on the field. For example, pasting 11 digits keeps only the
     * first 10.
     */
    protected void setupInputFilters(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A cancelled or failed pick leaves both the shown picture and pictureUri unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // The file is derived from the beneficiary id, the same file that openCameraChooser gives
        // the camera as its output. handleImageResult receives the request code, that file, a tag,
        // the data and the scale, and returns the Uri to show, or null.
        File file = FileUtils.getImageFile(getContext(), SessionManager.getInstance().getBeneficiaryId());
        final Uri imageUri = handleImageResult(requestCode, file, "userProfileFragment", data, PictureScale.UserProfileScale);
        if (file != null && imageUri != null) {
            pictureUri = imageUri.toString();
            // The same path is reused for every new picture, so Picasso's cache entry for the file
            // is invalidated before loading; otherwise the previous image could be served.
            Picasso.with(getActivity()).invalidate(file);
            Picasso.with(getContext()).load(imageUri).transform(new CircleTransform()).into(profilePicture);
        }
    }

    /**
     * Requires currentBeneficiary to be non-null, which the caller checks. The name and NNI fields
     * are never enabled here. In edit mode only the four contact fields are enabled, and only when
     * the session has payment authorization.
     */
    private void fillPersonalFields() {
        final SessionManager sessionManager = SessionManager.getInstance();
        final Beneficiary beneficiary = currentBeneficiary;
        final PostalAndMobileDetails postalAndMobileDetails = beneficiary.getCoordonneesPostalesEtMobiles();

        lastNameField.setText(beneficiary.getNom());
        firstNameField.setText(beneficiary.getPrenom());
        if (postalAndMobileDetails != null) {
            phoneField.setText(postalAndMobileDetails.getTelephoneFixe());
            mobilePhoneField.setText(postalAndMobileDetails.getTelephonePortable());
            faxField.setText(postalAndMobileDetails.getFax());
            emailField.setText(postalAndMobileDetails.getEmail());
        }

        // A missing social security block shows an empty NNI instead of dereferencing null.
        nniField.setText((beneficiary.getDonneesSecuriteSociale() == null) ? "" : beneficiary.getDonneesSecuriteSociale().getNni());

        if (editMode) {
            if (sessionManager.hasPaymentAuthorization()) {
                ViewUtils.setEditTextsEnabled(R.color.white_two, phoneField, mobilePhoneField, faxField, emailField);
            }
        }
    }

    // Subclass override this method if you want to show another behavior after a successful load.
    protected void onFragmentAttached() {
        // Fills address, zip code, city and country from the postal details. In edit mode, with
        // payment authorization and an attached activity, it also enables them and loads the full
        // country list into the spinner.
        final SessionManager sessionManager = SessionManager.getInstance();
        final PostalAndMobileDetails postalAndMobileDetails = currentBeneficiary.getCoordonneesPostalesEtMobiles();

        if (postalAndMobileDetails != null) {
            addressField.setText(postalAndMobileDetails.getAdresse());
            zipCodeField.setText(postalAndMobileDetails.getCodePostal());
            cityField.setText(postalAndMobileDetails.getVille());
            final String countryCode = postalAndMobileDetails.getCodePays();
            final String countryName = postalAndMobileDetails.getLibellePays();
            final ReferenceTable referenceTable = sessionManager.getReferenceTable();
            final boolean countryNameEmpty = org.apache.commons.lang3.StringUtils.isBlank(countryName);

            // A non-blank country label from the server wins. Otherwise a non-blank code is looked
            // up in the reference table and that entry's label is shown. Both blank, or no
            // reference table, shows nothing.
            if (countryNameEmpty) {
                final boolean hasCountryCode = org.apache.commons.lang3.StringUtils.isNotBlank(countryCode);
                countryField.setText(
                        hasCountryCode ? (referenceTable != null ? referenceTable.findCountryByCode(countryCode).getLabel() : null) : null
                );
            } else {
                countryField.setText(countryName);
            }
        }
        if (editMode) {
            if (sessionManager.hasPaymentAuthorization() && getActivity() != null) {
                ViewUtils.setEditTextsEnabled(R.color.white_two, addressField, zipCodeField, cityField);
                ViewUtils.setSpinnersEnabled(R.color.white_two, countryField);

                // The postal country spinner offers the full country list, while the bank country
                // spinner below offers only the SEPA list.
                ArrayAdapter<? extends GenericKeyValueItem> countrySpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.ui_betterspinner_item, sessionManager.getReferenceTable().getPays());
                countryField.setAdapter(countrySpinnerAdapter);
            }
        }
    }

    protected void fillBankFields() {
        // Bank details are read from the session beneficiary. When they are absent, or there is no
        // context, the bank fields stay empty and the info icon gets no handler.
        final SessionManager sessionManager = SessionManager.getInstance();
        final BankAccountDetails bankAccountDetails = sessionManager.getCurrentBeneficiary().getCoordonneesBancaires();
        if (bankAccountDetails != null && getContext() != null) {
            final String countryCode = bankAccountDetails.getCodePays();
            final String sepaCountryName = bankAccountDetails.getLibellePays();
            final boolean sepaCountryNameEmpty = sepaCountryName.isEmpty();
            // A non-empty server label is shown as is. Otherwise a null or empty code shows
            // nothing, and a code is looked up in the SEPA list when getEnZoneSepa() is true or in
            // the full country list when it is false. Example: label "" with a code present and
            // SEPA true shows findPaysSepaByCode(code).getLabel().
            final String finalName = sepaCountryNameEmpty ?
                    ((countryCode == null || countryCode.isEmpty()) ?
                            null : (bankAccountDetails.getEnZoneSepa() ?
                            sessionManager.getReferenceTable().findPaysSepaByCode(countryCode).getLabel() :
                            sessionManager.getReferenceTable().findCountryByCode(countryCode).getLabel())) : sepaCountryName;
            bankCountryField.setText(finalName);
            final String currencyCode = bankAccountDetails.getCodeDeviseReglement();
            final String currencyLabel = bankAccountDetails.getLibelleDeviseReglement();
            // Currency follows the same pattern: the server label first, then the reference
            // table's label for the code, otherwise nothing.
            bankCurrencyField.setText(currencyLabel.isEmpty() ? (currencyCode.isEmpty() ? null : sessionManager.getReferenceTable().findDeviseByCode(currencyCode).getLabel()) : currencyLabel);
            bankNameField.setText(bankAccountDetails.getDomiciliation());
            accountOwnerField.setText(bankAccountDetails.getTitulaireCompte());
            ibanField.setText(bankAccountDetails.getIban());
            bicField.setText(bankAccountDetails.getCodeBic());

            // The dialog cannot be dismissed by touching outside it. Its positive button opens the
            // RIB form in the hosting MainActivityBase, and the negative button just closes it.
            infoIcon.setOnClickListener(view -> {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(view.getContext());
                alertDialogBuilder.setMessage(getString(R.string.user_profile_info_text));
                alertDialogBuilder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {});
                alertDialogBuilder.setPositiveButton(getString(R.string.user_profile_contact_client_service), (dialog, which) -> ((MainActivityBase) getContext()).showFormTest(ContractSection.RIB.getFormKey(), null, -1, ContractSection.RIB.getLabelRes(), ContractSection.RIB.getLabelRes()));
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.show();
            });
        }

        // Bank fields use isAuthorized(), a different session check from the
        // hasPaymentAuthorization() used for contact and postal fields, so one group can be
        // editable without the other.
        if (editMode) {
            if (sessionManager.isAuthorized() && getActivity() != null) {
                ViewUtils.setEditTextsEnabled(R.color.white_two, bankNameField, accountOwnerField, ibanField, bicField);
                ViewUtils.setSpinnersEnabled(R.color.white_two, bankCountryField, bankCurrencyField);

                // Currencies come from the full currency list, and bank countries come only from
                // the SEPA list.
                ArrayAdapter<GenericKeyValueItem> currencySpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.ui_betterspinner_item, sessionManager.getReferenceTable().getDevises());
                bankCurrencyField.setAdapter(currencySpinnerAdapter);

                ArrayAdapter<GenericKeyValueItem> countrySpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.ui_betterspinner_item, sessionManager.getReferenceTable().getPaysSepa());
                bankCountryField.setAdapter(countrySpinnerAdapter);
            }
        }
    }

    /**
     * Hides the whole bank section. The bank fields keep their values, and buildEditedBeneficiary
     * still reads them for SEPA-zone accounts.
     */
    protected void hideBankLayout() {
        bankLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onPermissionsGranted() {
        // Reached after the permissions requested from the picture tap are granted.
        openCameraChooser();
    }

    @Override
    protected void onPermissionsDenied() {
        if (getContext() != null) {
            // A denial shows a toast and leaves the picture unchanged.
            Toast.makeText(getContext(), R.string.camera_permission, Toast.LENGTH_LONG).show();
        }
    }

    private void openCameraChooser() {
        // Builds a chooser whose main target is an image file picker, with camera capture added as
        // an extra initial intent. The camera writes straight into the beneficiary's image file,
        // exposed through a FileProvider whose authority is the host's screen name plus
        // ".provider". onActivityResult reads that same file back.
        final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = FileUtils.getImageFile(getContext(), SessionManager.getInstance().getBeneficiaryId());
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), ((BaseActivity2) getContext()).getScreenName() + ".provider", file));

        final Intent galleryIntent = FilePickerIntents.createFilePickerIntent(MimeTypes.getImageMimeTypes());

        Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.user_profile_choose_pic));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { cameraIntent });

        // Request code 1 comes back to onActivityResult, which passes it on to handleImageResult.
        startActivityForResult(chooserIntent, 1);
    }

    private boolean validateForm() {
        // editedBeneficiary is rebuilt from the form first; a CloneNotSupportedException is logged
        // and validation continues.
        try {
            buildEditedBeneficiary();
        } catch (CloneNotSupportedException e) {
            Log.e(getClass().getSimpleName(), e.getLocalizedMessage(), e);
        }

        boolean formValid = true;

        // A section is validated only when it differs from the loaded data, so an untouched
        // section with missing values does not block saving. Example: changing just the email
        // makes the postal block unequal and runs validateContactFields, while a bank block that
        // compares equal is skipped.
        final boolean hasEditedContactFields = (editedBeneficiary.getCoordonneesPostalesEtMobiles() != null) && !(editedBeneficiary.getCoordonneesPostalesEtMobiles().equals(currentBeneficiary.getCoordonneesPostalesEtMobiles()));

        if (hasEditedContactFields) {
            formValid = validateContactFields();
        }

        final boolean hasEditedBankFields = (editedBeneficiary.getCoordonneesBancaires() != null) && !(editedBeneficiary.getCoordonneesBancaires().equals(currentBeneficiary.getCoordonneesBancaires()));

        if (hasEditedBankFields) {
            // validateBankFields sits before the && so that its field errors are set even when the
            // contact check has already failed.
            formValid = validateBankFields() && formValid;
        }

        return formValid;
    }

    /**
     * Email, phone, mobile and fax are optional: each fails only when non-empty and not matching
     * the platform Patterns. For example, an empty email passes, and "a@b" fails because the
     * pattern needs a dotted domain. Address, zip code, city and country are required and clear
     * their error once filled. Every check runs, so all errors show at once.
     */
    protected boolean validateContactFields() {
        boolean formValid = true;

        String email = emailField.getText().toString();
        if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            formValid = false;
            emailField.setError(getString(R.string.error_invalid_email));
        }

        String phoneNumber = phoneField.getText().toString();
        if (!phoneNumber.isEmpty() && !Patterns.PHONE.matcher(phoneNumber).matches()) {
            formValid = false;
            phoneField.setError(getString(R.string.error_invalid_number));
        }

        String mobilePhoneNumber = mobilePhoneField.getText().toString();
        if (!mobilePhoneNumber.isEmpty() && !Patterns.PHONE.matcher(mobilePhoneNumber).matches()) {
            formValid = false;
            mobilePhoneField.setError(getString(R.string.error_invalid_number));
        }

        String faxNumber = faxField.getText().toString();
        if (!faxNumber.isEmpty() && !Patterns.PHONE.matcher(faxNumber).matches()) {
            formValid = false;
            faxField.setError(getString(R.string.error_invalid_number));
        }

        if (addressField.getText().toString().isEmpty()) {
            formValid = false;
            addressField.setError(getString(R.string.global_empty_field));
        } else {
            addressField.setError(null);
        }

        if (zipCodeField.getText().toString().isEmpty()) {
            formValid = false;
            zipCodeField.setError(getString(R.string.global_empty_field));
        } else {
            zipCodeField.setError(null);
        }

        if (cityField.getText().toString().isEmpty()) {
            formValid = false;
            cityField.setError(getString(R.string.global_empty_field));
        } else {
            cityField.setError(null);
        }

        if (countryField.getText().toString().isEmpty()) {
            formValid = false;
            countryField.setError(getString(R.string.global_empty_field));
        } else {
            countryField.setError(null);
        }

        return formValid;
    }

    /**
     * Bank country, currency, account owner and IBAN are required; bank name and BIC are not
     * checked. Each error is cleared once its field is non-empty.
     */
    protected boolean validateBankFields() {
        boolean formValid = true;

        if (bankCountryField.getText().toString().isEmpty()) {
            formValid = false;
            bankCountryField.setError(getString(R.string.global_empty_field));
        } else {
            bankCountryField.setError(null);
        }

        if (bankCurrencyField.getText().toString().isEmpty()) {
            formValid = false;
            bankCurrencyField.setError(getString(R.string.global_empty_field));
        } else {
            bankCurrencyField.setError(null);
        }

        if (accountOwnerField.getText().toString().isEmpty()) {
            formValid = false;
            accountOwnerField.setError(getString(R.string.global_empty_field));
        } else {
            accountOwnerField.setError(null);
        }

        if (ibanField.getText().toString().isEmpty()) {
            formValid = false;
            ibanField.setError(getString(R.string.global_empty_field));
        } else {
            ibanField.setError(null);
        }

        return formValid;
    }

    /**
     * Propagates CloneNotSupportedException from the clone calls. Country labels in the form are
     * mapped back to codes, and a label that matches no reference entry, or an entry with a null
     * code, gives "" rather than null. The postal details are cloned, or created when absent,
     * before the form values are written to the copy.
     */
    private void buildEditedBeneficiary() throws CloneNotSupportedException {
        editedBeneficiary = (Beneficiary) currentBeneficiary.clone();
        final ReferenceTable referenceTable = SessionManager.getInstance().getReferenceTable();

        final GenericKeyValueItem currentSelectedCountry = referenceTable.findCountryByLabel(countryField.getText().toString());
        final String countryCode = currentSelectedCountry != null && currentSelectedCountry.getCode() != null ?
                referenceTable.findCountryByLabel(countryField.getText().toString()).getCode() : "";

        final PostalAndMobileDetails postalAndMobileDetails = editedBeneficiary.getCoordonneesPostalesEtMobiles() == null ?
                new PostalAndMobileDetails() : (PostalAndMobileDetails) editedBeneficiary.getCoordonneesPostalesEtMobiles().clone();

        postalAndMobileDetails.setAdresse(addressField.getText().toString());
        postalAndMobileDetails.setCodePays(countryCode);
        postalAndMobileDetails.setCodePostal(zipCodeField.getText().toString());
        postalAndMobileDetails.setEmail(emailField.getText().toString());
        postalAndMobileDetails.setVille(cityField.getText().toString());
        postalAndMobileDetails.setTelephoneFixe(phoneField.getText().toString());
        postalAndMobileDetails.setTelephonePortable(mobilePhoneField.getText().toString());
        postalAndMobileDetails.setFax(faxField.getText().toString());

        // The switch counts only when a subclass has set it and it is visible. Otherwise the
        // cloned flag and transmission mode are kept.
        if (transmissionSwitch != null && transmissionSwitch.getVisibility() == View.VISIBLE) {
            postalAndMobileDetails.setEstModeReceptionDecomptesParAlerteElectronique(transmissionSwitch.isChecked());

            final CountTransmissionMode countTransmissionMode = new CountTransmissionMode();
            countTransmissionMode.setEnabled(transmissionSwitch.isChecked());
            editedBeneficiary.setModesReceptionDecomptes(countTransmissionMode);
        }

        // Bank details are rebuilt from the form only for an existing SEPA-zone account. Otherwise
        // the cloned bank part stays as loaded and the bank inputs are not read.
        if (currentBeneficiary.getCoordonneesBancaires() != null && currentBeneficiary.getCoordonneesBancaires().getEnZoneSepa()) {
            String bankCountryCode = "";
            String bankCurrencyCode = "";
            final String bankCountryName = bankCountryField.getText().toString();
            final String bankCurrencyName = bankCurrencyField.getText().toString();

            // Bank country and currency labels are mapped to codes through the SEPA country and
            // currency tables. An empty or unknown label leaves the code as "".
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(bankCountryName)) {
                if (referenceTable.findPaysSepaByLabel(bankCountryName) != null && referenceTable.findPaysSepaByLabel(bankCountryName).getCode() != null) {
                    bankCountryCode = referenceTable.findPaysSepaByLabel(bankCountryName).getCode();
                }
            }
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(bankCurrencyName)) {
                if (referenceTable.findDeviseByLabel(bankCurrencyName) != null && referenceTable.findDeviseByLabel(bankCurrencyName).getCode() != null) {
                    bankCurrencyCode = referenceTable.findDeviseByLabel(bankCurrencyName).getCode();
                }
            }

            final BankAccountDetails bankAccountDetails =
                    editedBeneficiary.getCoordonneesBancaires() == null ? new BankAccountDetails() : (BankAccountDetails)
                            editedBeneficiary.getCoordonneesBancaires().clone();

            bankAccountDetails.setCodeBic(bicField.getText().toString());
            bankAccountDetails.setCodeDeviseReglement(bankCurrencyCode);
            bankAccountDetails.setCodePays(bankCountryCode);
            bankAccountDetails.setDomiciliation(bankNameField.getText().toString());
            bankAccountDetails.setIban(ibanField.getText().toString());
            bankAccountDetails.setTitulaireCompte(accountOwnerField.getText().toString());

            editedBeneficiary.setCoordonneesBancaires(bankAccountDetails);
        }

        // The postal block is attached last, and validateForm compares it against
        // currentBeneficiary.
        editedBeneficiary.setCoordonneesPostalesEtMobiles(postalAndMobileDetails);
    }

    /**
     * Stores the picked Uri as the saved picture path, the value onDeviceInformationUpdated later
     * passes to ImageUtils, and logs the analytics event. Without a context, neither happens.
     */
    private void trackPhotoSaved() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        AppPreferences.setPicturePath(pictureUri);
        Analytics.trackEvent(context, Screen.Account.getLabel(), EventAction.Add.getLabel(), "Photo de profil enregistrée");
    }

    private void saveProfile() {
        // Relies on validateForm having just built editedBeneficiary.
        Context context = getContext();
        if (context == null || getActivity() == null) {
            return;
        }

        Analytics.trackEvent(context, Screen.Account.getLabel(), EventAction.Click.getLabel(), "Enregistrer modification du profil");

        // The request is built from both the loaded and the edited beneficiary before it is known
        // whether it will be sent.
        final UpdateBeneficiaryDetailsRequest updateBeneficiaryDetailsRequest = new UpdateBeneficiaryDetailsRequest(currentBeneficiary, editedBeneficiary);
        saveButton.setLoading(true);

        // With no data change, a picked picture completes the save locally: toast, stored path,
        // fragment update and back navigation, with no network call. With neither data nor picture
        // changed, only a "not edited" toast is shown and the button is reset.
        if (currentBeneficiary.equals(editedBeneficiary)) {
            if (org.apache.commons.lang3.StringUtils.isNotBlank(pictureUri)) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), getString(R.string.user_profile_edited_successfully), Toast.LENGTH_LONG).show();
                }
                saveButton.setLoading(false);
                trackPhotoSaved();
                sendFragmentUpdate(new int[]{4, 0});
                getActivity().onBackPressed();
            } else {
                Toast.makeText(getActivity(), getString(R.string.user_profile_not_edited), Toast.LENGTH_LONG).show();
                saveButton.setLoading(false);
            }
        } else {
            // On success, the picture path is stored only if a picture was picked, the same
            // fragment update as the local path is sent, and the screen is closed. On error, the
            // server message is shown and the button is reset so the user can try again.
            final ApiCallback<String> updateBeneficiaryCallback = new ApiCallback<String>() {
                @Override
                public void onSuccess(final String result, final String message) {
                    if (getContext() == null || getActivity() == null) {
                        // The fragment has probably been detached from the parent activity...
                        return;
                    }

                    Analytics.trackEvent(getContext(), Screen.Account.getLabel(), EventAction.ValidateSuccess.getLabel(), "Modification du profil enregistrée");

                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    if (org.apache.commons.lang3.StringUtils.isNotBlank(pictureUri)) {
                        trackPhotoSaved();
                    }
                    sendFragmentUpdate(new int[]{4, 0});
                    getActivity().onBackPressed();

                    saveButton.setLoading(false);
                }

                @Override
                public void onError(final int statusCode, final String message) {
                    if (getContext() == null) {
                        // The fragment has probably been detached from the parent activity...
                        return;
                    }

                    Analytics.trackEvent(getContext(), Screen.Account.getLabel(), EventAction.ValidateFail.getLabel(), "Modification du profil échouée");
                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    saveButton.setLoading(false);
                }
            };

            HennerNetApiClient.getInstance(getContext()).updateBeneficiaryDetails(updateBeneficiaryDetailsRequest, updateBeneficiaryCallback);
        }
    }

    /**
     * The accessors and setters below let subclasses reach or replace views. Validation and
     * buildEditedBeneficiary read whichever view a field holds at that moment.
     */
    public View getRootView() {
        return rootView;
    }

    public CustomEditText getNniField() {
        return nniField;
    }

    public CustomFontTextView getNniLabel() {
        return nniLabel;
    }

    /**
     * A setter called before onDeviceInformationUpdated is overwritten by that method's own
     * lookups.
     */
    public void setAddressField(CustomEditText addressField) {
        this.addressField = addressField;
    }

    public void setZipCodeField(CustomEditText zipCodeField) {
        this.zipCodeField = zipCodeField;
    }

    public void setCityField(CustomEditText cityField) {
        this.cityField = cityField;
    }

    public void setCountryField(CustomBetterSpinner countryField) {
        this.countryField = countryField;
    }

    public void setBankNameField(CustomEditText bankNameField) {
        this.bankNameField = bankNameField;
    }

    public void setBankCountryField(CustomBetterSpinner bankCountryField) {
        this.bankCountryField = bankCountryField;
    }

    public void setBankCurrencyField(CustomBetterSpinner bankCurrencyField) {
        this.bankCurrencyField = bankCurrencyField;
    }

    public void setAccountOwnerField(CustomEditText accountOwnerField) {
        this.accountOwnerField = accountOwnerField;
    }

    public void setIbanField(CustomEditText ibanField) {
        this.ibanField = ibanField;
    }

    public void setBicField(CustomEditText bicField) {
        this.bicField = bicField;
    }

    public CustomEditText getEmailField() {
        return emailField;
    }

    public CustomEditText getAddressField() {
        return addressField;
    }

    public CustomBetterSpinner getCountryField() {
        return countryField;
    }

    public CustomEditText getCityField() {
        return cityField;
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        if (context != null) {
            // The analytics screen is chosen from editMode alone, so a photo-only opening logs the
            // same screen as plain display.
            final ScreenTitle screen = editMode ? ScreenTitle.DisplayAccount : ScreenTitle.EditAccount;
            Analytics.trackScreen(context, screen.getLabel());
        }
    }
}
