/*
 * Collects a birthdate from the user and retries authentication with it, using the login and
 * password passed in the fragment arguments. Tapping the date field opens a picker. Tapping
 * validate checks that the field is not blank, converts the text to the request format and calls
 * the authenticate endpoint through the callback built by createAuthenticateCallback. On API level
 * M and above, a FingerprintHelper is created whose cipher callback opens a fingerprint dialog.
 * The dialog's listener methods below record the fingerprint choice in AuthPreferences and call
 * executeWithLoader on the hosting activity.
 */
package com.selvivan.henner.uhcglobal.fragments.authent;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.fragments.firstconnection.FingerprintDialogFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.network.response.AuthenticateResponse;
import com.selvivan.henner.core.network.user.AuthenticateCallback;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.AuthPreferences;
import com.selvivan.henner.core.utils.FingerprintHelper;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.LoaderButton;
import com.selvivan.henner.uhcglobal.R;

import javax.crypto.Cipher;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AdditionalInformationFragment extends RefundBaseFragment implements FingerprintDialogFragment.FingerprintDialogListener {

    /**
     * Both values are set from the arguments in onCreateView and stay null when no arguments were
     * given. The password is later used both in the authenticate request and in the fingerprint
     * encryption.
     */
    private String login;
    private String password;
    private String birthdate;

    private View rootView;
    private LoaderButton validateButton;
    private CustomFontTextView birthdateView;

    private FingerprintDialogFragment fingerprintDialog;
    private FingerprintHelper fingerprintManager;

    /**
     * Handed to FingerprintHelper in initViews; when the helper has a cipher ready, it opens the
     * fingerprint dialog with that cipher and mode.
     */
    FingerprintHelper.CipherCallback fingerprintCallback = new FingerprintHelper.CipherCallback() {
        @Override
        public void onCipherReady(Cipher cipher, int cipherMode) {
            AdditionalInformationFragment.this.showFingerprintDialog(cipher, cipherMode);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_additional_information, container, false);

        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to empty strings rather than null.
            login = args.getString("keyLogin", "");
            password = args.getString("keyPassword", "");
        }

        initViews();

        return rootView;
    }

    private void initViews() {
        validateButton = (LoaderButton) rootView.findViewById(R.id.lb_validate);
        birthdateView = (CustomFontTextView) rootView.findViewById(R.id.ctv_birthdate);

        birthdateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimeFormatter dtf = DateTimeFormat.forPattern(getString(R.string.first_connection_date_pattern));
                // The picker opens on the date already in the field, parsed with the same pattern
                // the picker formats with, or on the day 35 years before today when the field is
                // blank.
                LocalDate date = org.apache.commons.lang3.StringUtils.isNotBlank(birthdateView.getText().toString()) ?
                        dtf.parseLocalDate(birthdateView.getText().toString()) :
                        LocalDateTime.now().minusYears(35).toLocalDate();
                createDatePickerDialog(birthdateView, getString(R.string.first_connection_date_pattern), date, true).show();
            }
        });

        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateBirthdate(birthdateView);
            }
        });

        // Below Android M, fingerprintManager stays null and is passed as null to the authenticate
        // callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager = new FingerprintHelper(fingerprintCallback);
        }
    }

    private void validateBirthdate(CustomFontTextView birthdateView) {
        birthdateView.setError(null);
        String text = birthdateView.getText().toString();
        if (org.apache.commons.lang3.StringUtils.isNotBlank(text)) {
            // The text is converted before it is stored, so authenticate sends the converted value
            // rather than the displayed one.
            this.birthdate = convertDateForRequest(text);
            authenticate();
        } else {
            birthdateView.setError(getString(R.string.global_empty_field));
            birthdateView.requestFocus();
        }
    }

    private void authenticate() {
        validateButton.setLoading(true);
        Analytics.trackEvent(getContext(),
                Screen.Authent.getLabel(),
                EventAction.Click.getLabel(),
                "Connexion");
        HennerNetApiClient.getInstance(getContext()).authenticate(SessionManager.getInstance().getAppLanguage(),
                login,
                password,
                birthdate,
                createAuthenticateCallback(getActivity()));
    }

    protected ApiCallback<AuthenticateResponse> createAuthenticateCallback(final Activity activity) {
        return new AuthenticateCallback(activity, validateButton, fingerprintManager, password) {
            @Override
            public void onSuccess(AuthenticateResponse response, String message) {
                // Credentials are saved only when the response has a non-blank authentication key
                // and a user with a non-blank login. The inherited success handling runs in every
                // case afterwards.
                if (org.apache.commons.lang3.StringUtils.isNotBlank(response.getAuthenticationKey())
                        && response.getUser() != null
                        && org.apache.commons.lang3.StringUtils.isNotBlank(response.getUser().getLogin())) {
                    // Stores the birthdate through setPreviousIdContract and the login through
                    // setPreviousEmployeeCode. LoginFragment passes
                    // AppPreferences.getPreviousIdContractFor in the same request argument that
                    // receives the birthdate here.
                    saveCredentials(birthdate, login);
                }
                super.onSuccess(response, message);
            }

            @Override
            public void onError(int code, String message) {
                onAuthenticateError(code, message);
            }
        };
    }

    protected void onAuthenticateError(int code, String message) {
        // Code -110 logs out, and codes -120 and -130 reopen the first-connection fragment for the
        // same login. For every code, the button then stops loading and the server message is
        // shown as a long toast.
        if (code == -110) {
            ((AbstractAuthentActivity) getActivity()).logout();
        } else if (code == -130 || code == -120) {
            ((AbstractAuthentActivity) getActivity()).showAuthentFragment("firstConnectionFragment", login);
        }

        validateButton.setLoading(false);
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }


    private void saveCredentials(String id, String password) {
        AppPreferences.setPreviousIdContract(id);
        AppPreferences.setPreviousEmployeeCode(password);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AbstractAuthentActivity) getActivity()).hideToolbarButton(true);
    }

    public void showFingerprintDialog(Cipher cipher, int cipherMode) {
        // Do not create a new DialogFragment if the old one is already showing.
        if (getFragmentManager().findFragmentByTag("FingerprintDialog") == null) {
            fingerprintDialog = FingerprintDialogFragment.newInstance();
            fingerprintDialog.setup(cipherMode, cipher, 0);
            // Makes this fragment the target so that the dialog reports back through the listener
            // methods below.
            fingerprintDialog.setTargetFragment(this, 0);
            fingerprintDialog.show(getFragmentManager(), "FingerprintDialog");
        }
    }

    @Override
    public void onFingerprintAuthenticated(int cipherMode, FingerprintManagerCompat.CryptoObject result) {
        // Only encryption results are handled. Fingerprint is marked as suggested and enabled, and
        // executeWithLoader is called, only when encrypting the password with the authenticated
        // cipher succeeds; otherwise the preferences are left untouched.
        if (cipherMode == Cipher.ENCRYPT_MODE) {
            if (fingerprintManager.encryptWithAes2(password, result.getCipher())) {
                ((AbstractAuthentActivity) getActivity()).executeWithLoader(validateButton, true);
                AuthPreferences.setFingerprintAlreadySuggested(true);
                AuthPreferences.setFingerprintEnabled(true);
            }
        }
    }

    @Override
    public void onFingerprintDismissed(int cipherMode) {
        ((AbstractAuthentActivity) getActivity()).executeWithLoader(validateButton, true);
        // executeWithLoader runs on every dismissal. When the dialog was in encrypt mode
        // (Cipher.ENCRYPT_MODE is 1), fingerprint is recorded as suggested but disabled and the
        // stored previous password is cleared.
        if (1 == cipherMode) {
            AuthPreferences.setFingerprintAlreadySuggested(true);
            AuthPreferences.setFingerprintEnabled(false);
            AuthPreferences.setPreviousPassword((String) null);
        }
    }

    @Override
    public void onFingerprintError(int errorCode, int action) {
        // Only action 2 with error code 5 is handled; every other combination is ignored. The
        // dialog is dismissed only while it is still added, and a non-cancelable alert then calls
        // executeWithLoader from its OK button.
        if (action == 2 && errorCode == 5) {
            if (!fingerprintDialog.isDetached() && fingerprintDialog.isAdded())
                fingerprintDialog.dismiss();

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getString(R.string.fingerprint_dialog_fingerprint_blocked));
            builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((AbstractAuthentActivity) getActivity()).executeWithLoader(validateButton, true);
                }

            });
            builder.setCancelable(false);
            builder.show();
        }
    }
}
