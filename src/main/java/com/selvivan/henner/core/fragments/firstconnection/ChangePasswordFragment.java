/*
 * Drives a password-change form. The old or temporary password, the new one and its confirmation
 * are stripped of whitespace and validated locally, and the new password must pass a server check
 * before the change is sent. checkNewPassword and submitForm share the passwordVerified,
 * submitPending and errorMessage fields, so a submit made before verification has finished is
 * parked and then replayed from the verification callback. After a successful change the flow
 * either offers to store the new password behind a fingerprint, through FingerprintHelper and
 * FingerprintDialogFragment with this fragment as listener, or goes straight to
 * onDeviceInformationUpdated. That final step depends on the fromAccount argument: it either
 * returns the user to the main screen's first tab or lets the authentication activity continue.
 */
package com.selvivan.henner.core.fragments.firstconnection;

import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.referenceTable.ReferenceTable;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.network.referenceTable.ReferenceTableListener;
import com.selvivan.henner.core.utils.AuthPreferences;
import com.selvivan.henner.core.utils.FingerprintHelper;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.views.listeners.EditorDoneListener;
import com.selvivan.henner.core.views.widgets.CustomEditText;
import com.selvivan.henner.core.views.widgets.LoaderButton;

import javax.crypto.Cipher;

/**
 * Serves as both the fingerprint dialog's listener and FingerprintHelper's cipher callback, so
 * fingerprint results come back into this fragment's mode-1 handlers.
 */
public class ChangePasswordFragment extends RefundBaseFragment implements FingerprintDialogFragment.FingerprintDialogListener, FingerprintHelper.CipherCallback {

    private View rootView;

    private CustomEditText tempPasswordField;
    private CustomEditText newPasswordField;
    private CustomEditText confirmPasswordField;
    private LoaderButton validateButton;

    /**
     * Set only by a successful server check of the new password; submitForm does not send the
     * change while it is false.
     */
    private boolean passwordVerified = false;
    /**
     * True while a submit is waiting on a verification that submitForm started; the success
     * callback clears it and reruns submitForm, and the error callback only clears it.
     */
    private boolean submitPending = false;
    /**
     * Message from the last failed verification, shown again as a toast when a submit is blocked
     * by field errors.
     */
    private String errorMessage;
    private FingerprintHelper fingerprintHelper;
    /**
     * Read from the changePasswordFromAccount argument; it picks the title colour and hint, the
     * analytics screen, and where onDeviceInformationUpdated sends the user.
     */
    private boolean fromAccount = false;

    /**
     * Rebuilds each insertion without its whitespace characters and always returns a new String,
     * so pasting "a b" inserts "ab" and a lone space inserts nothing; any spans on the pasted text
     * are dropped.
     */
    private InputFilter whitespaceFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String str = "";
            for (; start < end; start++) {
                char charAt = source.charAt(start);
                if (!Character.isWhitespace(charAt))
                    str += charAt;
            }
            return str;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must exist before onFragmentAttached looks up its children, and fromAccount
        // must be read before that method styles the title and hint.
        rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        Bundle args = getArguments();
        if (args != null) {
            fromAccount = args.getBoolean("changePasswordFromAccount", false);
        }
        onFragmentAttached();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getContext(), ScreenTitle.ChangePassword.getLabel());
        // The toolbar is hidden only when the host is an authentication activity; other hosts keep
        // theirs.
        if (getActivity() instanceof AbstractAuthentActivity) {
            ((AbstractAuthentActivity) getActivity()).hideShowToolbar(false);
        }
    }

    private void onFragmentAttached() {

        tempPasswordField = (CustomEditText) rootView.findViewById(R.id.cet_temporary_password);
        newPasswordField = (CustomEditText) rootView.findViewById(R.id.cet_new_password);
        confirmPasswordField = (CustomEditText) rootView.findViewById(R.id.cet_confirm_password);

        tempPasswordField.setPasswordMode(false);
        newPasswordField.setPasswordMode(false);
        confirmPasswordField.setPasswordMode(false);

        // Disable spaces
        tempPasswordField.setFilters(new InputFilter[]{whitespaceFilter});
        newPasswordField.setFilters(new InputFilter[]{whitespaceFilter});
        confirmPasswordField.setFilters(new InputFilter[]{whitespaceFilter});

        validateButton = (LoaderButton) rootView.findViewById(R.id.lb_validate);

        // When opened from the account screen, the first field asks for the current password
        // instead of a temporary one.
        if (fromAccount) {
            ((TextView) rootView.findViewById(R.id.tv_title)).setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.title_primary));
            tempPasswordField.setHint(getString(R.string.change_password_old_pwd));
        }
        tempPasswordField.setDrawables(android.support.v4.content.ContextCompat.getDrawable(getContext(), R.drawable.ic_clock), null, null, null);
        tempPasswordField.setClearButton(true);

        // The new password is checked with the server as soon as its field loses focus; submitForm
        // relies on the passwordVerified flag this sets and requests the check itself only while
        // the flag is false.
        newPasswordField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    checkNewPassword(newPasswordField.getText().toString());
                }
            }
        });

        // Pressing done on the confirmation field submits the same way the validate button does.
        confirmPasswordField.setOnEditorActionListener(new EditorDoneListener() {
            @Override
            public void onEditorDone() {
                submitForm();
            }
        });

        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitForm();
            }
        });

        // FingerprintHelper is created only on API 23 and later; sendPasswordChange checks the
        // same version before using it, so it is not null on that path.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintHelper = new FingerprintHelper(this);
        }
    }

    /**
     * Asks the server to validate a candidate password. On success it marks the password verified
     * and reruns submitForm if a submit was parked, which then reaches the dispatch branch. On
     * error it shows and stores the server message. Each call sends its own request, so a focus
     * change and a submit can each have one in flight.
     */
    private void checkNewPassword(String password) {
        ApiCallback callback = new ApiCallback<String>() {
            @Override
            public void onSuccess(String result, String message) {
                passwordVerified = true;
                if (submitPending) {
                    submitPending = false;
                    // The fragment may be detached by the time the reply arrives; in that case the
                    // parked submit is dropped.
                    if (getContext() != null) {
                        submitForm();
                    }
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                submitPending = false;
                if (getContext() != null) {
                    Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                    ChangePasswordFragment.this.errorMessage = errorMessage;
                    passwordVerified = false;
                }
            }
        };

        HennerNetApiClient.getInstance(getContext()).verifyPassword(password, callback);
    }

    /**
     * Checks the fields in order and stops at the first empty one, so if the old password is empty
     * the other two fields keep whatever error they already had. hasError stays false only when
     * all three fields pass.
     */
    private void submitForm() {
        String oldPassword = tempPasswordField.getText().toString();
        String newPassword = newPasswordField.getText().toString();
        String confirmPassword = confirmPasswordField.getText().toString();
        boolean hasError = false;

        if (oldPassword.isEmpty()) {
            tempPasswordField.setError(getString(R.string.change_password_error_empty));
            hasError = true;
        } else {
            tempPasswordField.setError(null);

            if (newPassword.isEmpty()) {
                newPasswordField.setError(getString(R.string.change_password_error_empty));
                hasError = true;
            } else {
                newPasswordField.setError(null);

                if (confirmPassword.isEmpty()) {
                    confirmPasswordField.setError(getString(R.string.change_password_error_empty));
                    hasError = true;
                } else if (!confirmPassword.equals(newPassword)) {
                    // The mismatch message is built from the two fields' hints, so it names the
                    // fields as the user sees them.
                    confirmPasswordField.setError(String.format(getString(R.string.change_password_error_not_equals), newPasswordField.getHint(), confirmPasswordField.getHint()));
                    hasError = true;
                } else {
                    confirmPasswordField.setError(null);
                }
            }
        }

        // Valid fields that are not yet verified trigger a check and park the submit. Any field
        // error lands in the second branch, which also shows the stored server message if there is
        // one, since valid unverified fields never reach it. Valid and verified fields send the
        // change.
        if (!hasError && !passwordVerified) {
            submitPending = true;
            checkNewPassword(newPassword);
        } else if (!passwordVerified || hasError) {
            if (getContext() != null && errorMessage != null && !errorMessage.isEmpty()) {
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
            }
        } else {
            dispatchPasswordChange(oldPassword, newPassword);
        }
    }

    /**
     * The change is sent only once the session holds a reference table; if it is missing, the
     * table is loaded first.
     */
    private void dispatchPasswordChange(final String oldPassword, final String newPassword) {
        if (SessionManager.getInstance().getReferenceTable() == null) {
            loadReferenceTableThenChange(oldPassword, newPassword);
        } else {
            sendPasswordChange(oldPassword, newPassword);
        }
    }

    /**
     * Loads the reference table, then sends the password change on success.
     */
    private void loadReferenceTableThenChange(final String oldPassword, final String newPassword) {
        ((AbstractAuthentActivity) getContext()).setLoading(true);
        // The activity's loader is switched on before listening and switched off only in
        // onDialogDismissed; on success the change is sent immediately.
        ReferenceTableListener refTableListener = new ReferenceTableListener(getActivity()) {
            @Override
            public void onSuccess(ReferenceTable referenceTable, String message) {
                super.onSuccess(referenceTable, message);
                sendPasswordChange(oldPassword, newPassword);
            }

            @Override
            public void onDialogDismissed() {
                ((AbstractAuthentActivity) ChangePasswordFragment.this.getActivity()).setLoading(false);
            }
        };
        refTableListener.listen();
    }

    /**
     * Shows the button loader during the request and hides it in both callbacks. On success it
     * offers fingerprint setup when the device supports it and the user was either never asked or
     * already uses fingerprint login; otherwise it finishes at once.
     */
    private void sendPasswordChange(final String oldPassword, final String newPassword) {
        getFilteredRefunds(true);
        HennerNetApiClient.getInstance(getContext()).changePassword(oldPassword, newPassword, new ApiCallback<String>() {
            @Override
            public void onSuccess(String result, String message) {
                if (getContext() != null) {
                    Screen screen = fromAccount ? Screen.Home : Screen.Authent;
                    Analytics.trackEvent(getContext(), screen.getLabel(), EventAction.ValidateSuccess.getLabel(), "Changement mot de passe");
                    getFilteredRefunds(false);
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && FingerprintHelper.isFingerprintAvailable(getContext().getApplicationContext()) && (!AuthPreferences.isFingerprintAlreadySuggested() || AuthPreferences.isFingerprintEnabled())) {
                        // Encryption is attempted only when a key was generated; the rest of the
                        // flow continues from the fingerprint callbacks below.
                        if (fingerprintHelper.generateAesKey2()) {
                            fingerprintHelper.encryptWithAes2(newPassword, null);
                        }
                    } else {
                        onDeviceInformationUpdated();
                    }
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                if (getContext() != null) {
                    Screen screen = fromAccount ? Screen.Home : Screen.Authent;
                    Analytics.trackEvent(getContext(), screen.getLabel(), EventAction.ValidateFail.getLabel(), "Changement mot de passe");
                    getFilteredRefunds(false);
                    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    // region ------------ FINGERPRINT --------------

    private void getFilteredRefunds(final boolean b) {
        // Only toggles the validate button's loader, true while a change request is in flight.
        validateButton.setLoading(b);
    }

    /**
     * Looks the dialog up by tag so that a repeated cipher callback cannot stack a second one.
     * Setting the target fragment is how the dialog finds this fragment as its listener, and the
     * failed-attempt count starts at zero.
     */
    public void showFingerprintDialog(Cipher cipher, int mode) {
        //prepare dialog
        final String FINGERPRINT_DIALOG_TAG = "FingerprintDialog";
        if (getFragmentManager().findFragmentByTag(FINGERPRINT_DIALOG_TAG) == null) {
            FingerprintDialogFragment dialog = FingerprintDialogFragment.newInstance();
            dialog.setup(mode, cipher, 0);
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), FINGERPRINT_DIALOG_TAG);
        }
    }

    /**
     * Handles configuration mode only. The new password is read again from its field and encrypted
     * with the cipher the fingerprint unlocked; only if that succeeds is fingerprint login
     * recorded as offered and enabled, and the flow finished.
     */
    @Override
    public void onFingerprintAuthenticated(int mode, android.support.v4.hardware.fingerprint.FingerprintManagerCompat.CryptoObject cryptoObject) {
        // mode 1: fingerprint configuration
        if (mode == 1) {
            if (fingerprintHelper.encryptWithAes2(newPasswordField.getText().toString(), cryptoObject.getCipher())) {
                AuthPreferences.setFingerprintAlreadySuggested(true);
                AuthPreferences.setFingerprintEnabled(true);
                onDeviceInformationUpdated();
            }
        }
    }

    @Override
    public void onFingerprintError(int failedAttempts, int mode) {

    }

    @Override
    public void onFingerprintDismissed(int mode) {
        // Declining in configuration mode records the offer as made, turns fingerprint login off,
        // clears the stored previous password, and still completes the flow.
        if (1 == mode) {
            AuthPreferences.setFingerprintAlreadySuggested(true);
            AuthPreferences.setFingerprintEnabled(false);
            AuthPreferences.setPreviousPassword(null);
            onDeviceInformationUpdated();
        }
    }

    /**
     * Last step of a successful change. From the account screen it confirms with a toast and
     * selects tab 0; otherwise it hands the validate button to the authentication activity's
     * loader. The casts assume the matching host activity.
     */
    public void onDeviceInformationUpdated() {
        if (fromAccount) {
            Toast.makeText(getContext(), getString(R.string.change_password_confirm_toast_msg), Toast.LENGTH_LONG).show();
            ((MainActivityBase) getActivity()).selectTab(0);
        } else {
            ((AbstractAuthentActivity) getActivity()).executeWithLoader(validateButton, true);
        }
    }

    /**
     * Called by FingerprintHelper, which received this fragment in its constructor, with the
     * cipher and mode to use for the dialog.
     */
    @Override
    public void onCipherReady(Cipher cipher, int mode) {
        showFingerprintDialog(cipher, mode);
    }

    // endregion ----------------------------------------
}
