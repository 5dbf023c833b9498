/*
 * User profile screen. If the current beneficiary has no postal and mobile details, the details
 * are first fetched into the session and the form is built in the callback; otherwise it is built
 * at once. loadBeneficiary inflates fresh address and bank sections and hands their fields to the
 * parent through setters. It then sets up the payment method row, the NNI field and the mailing
 * switch. Validation is overridden: existing bank details count as valid, and contact fields need
 * address, city and country, with the email optional.
 */
package com.selvivan.henner.uhcglobal.settings;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.demands.ContractSection;
import com.selvivan.henner.core.fragments.settings.UserProfileFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.models.user.PostalAndMobileDetails;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.network.response.BeneficiaryDetailsResponse;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.widgets.CustomBetterSpinner;
import com.selvivan.henner.core.views.widgets.CustomEditText;
import com.selvivan.henner.core.views.widgets.CustomSwitch;
import com.selvivan.henner.uhcglobal.R;

import org.apache.commons.lang3.StringUtils;

public class ProfileFragment extends UserProfileFragment {

    @Override
    protected void onDeviceInformationUpdated(){
        // The parent runs first so the root view and inherited fields exist before they are used
        // below.
        super.onDeviceInformationUpdated();
        // Missing details trigger a network fetch, and loadBeneficiary runs from its callback
        // instead of here.
        if (SessionManager.getInstance().getCurrentBeneficiary().getCoordonneesPostalesEtMobiles() == null) {
            openCameraChooser();
        } else {
            loadBeneficiary();
        }
    }

    /**
     * May run twice, directly or after the fetch, so each section is emptied before it is inflated
     * again.
     */
    private void loadBeneficiary() {
        SessionManager sessionManager = SessionManager.getInstance();
        Beneficiary beneficiary = sessionManager.getCurrentBeneficiary();
        // This may still be null when the fetch returned no result; the email check below allows
        // for that.
        PostalAndMobileDetails postalAndMobileDetails = beneficiary.getCoordonneesPostalesEtMobiles();

        LinearLayout addressLayout = (LinearLayout) getRootView().findViewById(R.id.ll_profile_address);
        // Removing the old children stops a second call from stacking a duplicate address section.
        addressLayout.removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.ui_user_profile_address, addressLayout, true);
        RelativeLayout expatriationCountryRelativeLayout = (RelativeLayout) addressLayout.findViewById(R.id.rl_expatriation_country);
        RelativeLayout nativeCountryRelativeLayout = (RelativeLayout) addressLayout.findViewById(R.id.rl_native_country);
        CustomEditText expatriationCountryEditText = (CustomEditText) addressLayout.findViewById(R.id.ctv_profile_expatriation_country);
        CustomEditText nativeCountryEditText = (CustomEditText) addressLayout.findViewById(R.id.ctv_profile_native_country);
        // Each country row shows only when its session value is non-blank; the text is set either
        // way.
        nativeCountryRelativeLayout.setVisibility(StringUtils.isNotBlank(sessionManager.getSecondaryId()) ? View.VISIBLE : View.GONE);
        nativeCountryEditText.setText(sessionManager.getSecondaryId());
        expatriationCountryRelativeLayout.setVisibility(StringUtils.isNotBlank(sessionManager.getTitle()) ? View.VISIBLE : View.GONE);
        expatriationCountryEditText.setText(sessionManager.getTitle());
        // Every new address view is handed to the parent before onFragmentAttached is called.
        setAddressField((CustomEditText) addressLayout.findViewById(R.id.cet_profile_adress));
        setZipCodeField((CustomEditText) addressLayout.findViewById(R.id.cet_profile_zip_code));
        setCityField((CustomEditText) addressLayout.findViewById(R.id.cet_profile_city));
        setCountryField((CustomBetterSpinner) addressLayout.findViewById(R.id.bs_profile_country));
        onFragmentAttached();

        //Bank
        if (sessionManager.isAuthorized()) {
            LinearLayout bankInformationLayout = (LinearLayout) getRootView().findViewById(R.id.ll_profile_bank);
            bankInformationLayout.removeAllViews();
            LayoutInflater.from(getContext()).inflate(R.layout.ui_user_profile_bank_information, bankInformationLayout, true);
            LinearLayout rlBankInformationRelativeLayout = (LinearLayout) bankInformationLayout.findViewById(R.id.rl_bank_profile);
            // Without bank details only the inner block is hidden; the fields are still handed
            // over and fillBankFields still runs.
            if (sessionManager.getCurrentBeneficiary().getCoordonneesBancaires() == null) {
                rlBankInformationRelativeLayout.setVisibility(View.GONE);
            } else {
                rlBankInformationRelativeLayout.setVisibility(View.VISIBLE);
            }

            setBankNameField((CustomEditText) bankInformationLayout.findViewById(R.id.cet_profile_bank_information_name));
            setBankCountryField((CustomBetterSpinner) bankInformationLayout.findViewById(R.id.bs_profile_bank_information_country));
            setBankCurrencyField((CustomBetterSpinner) bankInformationLayout.findViewById(R.id.bs_profile_bank_information_currency));
            setAccountOwnerField((CustomEditText) bankInformationLayout.findViewById(R.id.cet_profile_bank_information_account_owner));
            setIbanField((CustomEditText) bankInformationLayout.findViewById(R.id.cet_profile_bank_information_iban));
            setBicField((CustomEditText) bankInformationLayout.findViewById(R.id.cet_profile_bank_information_bic));
            fillBankFields();
            ImageView infoImageView = (ImageView) bankInformationLayout.findViewById(R.id.iv_info);
            infoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog cannot be dismissed by tapping outside, so the user must choose:
                    // cancel does nothing, and the positive button opens the RIB form.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getContext());
                    dialogBuilder.setMessage(getString(R.string.user_profile_info_text));
                    dialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Do nothing
                        }
                    });
                    dialogBuilder.setPositiveButton(getString(R.string.user_profile_contact_client_service), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fillPersonalFields();
                        }
                    });
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.show();
                }
            });
            Button contacCustomertService = (Button) bankInformationLayout.findViewById(R.id.btn_contact_customer_service);
            // Opens the same RIB form as the dialog's positive button.
            contacCustomertService.setOnClickListener(v -> fillPersonalFields());
        } else {
            hideBankLayout();
        }

        LinearLayout methodPaymentLayout = (LinearLayout) getRootView().findViewById(R.id.ll_method_payment);
        RelativeLayout rlBankInformationMethodPaymentRelativeLayout = (RelativeLayout) methodPaymentLayout.findViewById(R.id.rl_bank_information_method_payment);
        CustomEditText cetMethodPaymentCustomEditText = (CustomEditText) methodPaymentLayout.findViewById(R.id.cet_profile_bank_information_method_payment);

        // The payment method comes from the session subtitle, and its row is hidden when that text
        // is blank.
        cetMethodPaymentCustomEditText.setText(SessionManager.getInstance().getSubtitle());
        rlBankInformationMethodPaymentRelativeLayout.setVisibility(StringUtils.isNotBlank(SessionManager.getInstance().getSubtitle()) ? View.VISIBLE : View.GONE);


        // NNI field and label are hidden when the field is empty at this point, so its text must
        // already be filled before this runs.
        if(StringUtils.isEmpty((CharSequence) getNniField().getText().toString())){
            getNniField().setVisibility(View.GONE);
            getNniLabel().setVisibility(View.GONE);
        }

        // User Switch Mailing
        transmissionSwitch = (CustomSwitch) getRootView().findViewById(R.id.cs_profile_mailing);
        getRootView().findViewById(R.id.cftv_describe_switch).setVisibility(View.VISIBLE);
        transmissionSwitch.setVisibility(View.VISIBLE);

        transmissionSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only logs Activation or Desactivation according to the switch's
                // checked state after the click.
                if (v instanceof CustomSwitch){
                    Analytics.trackEvent(getContext(), Screen.AlertEmail.getLabel(),
                            EventAction.Click.getLabel(), ((CustomSwitch)v).isChecked()?"Activation":"Desactivation");
                }
            }
        });

        // The watcher is added only when an email exists and is the empty string, not null; the
        // first non-empty text enables the switch, and clearing it again does not disable it.
        if(postalAndMobileDetails != null && postalAndMobileDetails.getEmail() != null && postalAndMobileDetails.getEmail().isEmpty()) {
            emailField.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!s.toString().isEmpty()) {
                        transmissionSwitch.setEnabled(true);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // Checked only when transmission modes exist and report an electronic alert.
        transmissionSwitch.setChecked(beneficiary.getModesReceptionDecomptes() != null && beneficiary.getModesReceptionDecomptes().isElectronicAlert());

        // Enabled in edit mode with payment authorization; otherwise its enabled state is left as
        // it was.
        if( editMode && SessionManager.getInstance().hasPaymentAuthorization() ) {
            transmissionSwitch.setEnabled(true);
        }
    }

    @Override
    protected boolean validateBankFields() {
        // When bank details already exist this returns true and the parent's check is skipped
        // through short-circuit evaluation, so none of its checks on the bank fields run.
        return SessionManager.getInstance().getCurrentBeneficiary().getCoordonneesBancaires() != null || super.validateBankFields();
    }

    @Override
    protected void setupInputFilters(EditText... editText) {
        // Every field passed in gets the phone input type; no other filter is installed.
        for (EditText editTextItem : editText) {
            editTextItem.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    @Override
    protected boolean validateContactFields() {
        boolean isValid = true;

        String emailString = getEmailField().getText().toString();
        if (!emailString.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(emailString).matches()) {
            getEmailField().setError(getString(R.string.error_invalid_email));
            isValid = false;
        }
        // Every field is checked without stopping early, so all errors show at once: an empty
        // address and city mark both and return false.
        if (getAddressField().getText().toString().isEmpty()) {
            getAddressField().setError(getString(R.string.global_empty_field));
            isValid = false;
        } else {
            getAddressField().setError(null);
        }

        if (getCityField().getText().toString().isEmpty()) {
           getCityField().setError(getString(R.string.global_empty_field));
            isValid = false;
        } else {
            getCityField().setError(null);
        }

        if (getCountryField().getText().toString().isEmpty()) {
            getCountryField().setError(getString(R.string.global_empty_field));
            isValid = false;
        } else {
            getCountryField().setError(null);
        }
        // Valide uniquement si tous les champs sont corrects
        return isValid;
    }

    private void fillPersonalFields() {
        ((MainActivityBase) getContext()).showFormTest(ContractSection.RIB.getKey(), null, -1L, ContractSection.RIB.getTitleRes(), ContractSection.RIB.getTitleRes());
    }

    /**
     * Shows the activity's loading state while beneficiary details are fetched. On error it only
     * stops loading and shows the message, so the form is not built.
     */
    private void openCameraChooser() {
        ((BaseActivity2) getContext()).setLoading(true);
        HennerNetApiClient.getInstance(getContext()).getBeneficiaryDetails(new ApiCallback<BeneficiaryDetailsResponse>() {
            @Override
            public void onSuccess(BeneficiaryDetailsResponse result, String message) {
                // Skips everything if the fragment was detached before the response came back.
                if (getContext() != null) {
                    if (result != null) {
                        // Stores the fetched bank, postal and mobile details and transmission mode
                        // on the session's current beneficiary.
                        SessionManager.getInstance().updateCurrentBeneficiary(result.getBankAccountDetails(), result.getPostalAndMobileDetails(), result.getCountTransmissionMode());
                    }
                    // Runs even when the result is null, so the form still appears with whatever
                    // the session already holds.
                    loadBeneficiary();
                    ((BaseActivity2) getContext()).setLoading(false);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getContext() != null) {
                    ((BaseActivity2) getContext()).setLoading(false);
                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                }
            }
        });

    }
}
