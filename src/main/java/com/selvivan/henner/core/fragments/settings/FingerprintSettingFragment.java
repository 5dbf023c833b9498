/*
 * Drives a switch that mirrors AuthPreferences.isFingerprintEnabled. Checking it only reveals the
 * password field. The validate button calls enableFingerprint, which has FingerprintHelper create
 * a key and start encryption. The helper then calls onCipherReady, which shows
 * FingerprintDialogFragment with that cipher. When the dialog reports a read fingerprint,
 * onFingerprintAuthenticated encrypts the typed password with the authenticated cipher and only
 * then marks the feature enabled. Dismissing the dialog resets the switch to the stored state, and
 * unchecking the switch clears the flag and the saved password at once.
 */
package com.selvivan.henner.core.fragments.settings;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.ScreenTitle;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.fragments.firstconnection.FingerprintDialogFragment;
import com.selvivan.henner.core.utils.AuthPreferences;
import com.selvivan.henner.core.utils.FingerprintHelper;
import com.selvivan.henner.core.views.widgets.CustomEditText;
import com.selvivan.henner.core.views.widgets.CustomSwitch;
import com.selvivan.henner.core.views.widgets.LoaderButton;

import javax.crypto.Cipher;

/**
 * Turns fingerprint login on or off. Turning it on asks for the password, which is then stored
 * encrypted with the fingerprint-bound key once a fingerprint is read (as after a password change).
 */
public class FingerprintSettingFragment extends RefundBaseFragment
        implements FingerprintDialogFragment.FingerprintDialogListener, FingerprintHelper.CipherCallback {

    /**
     * Lets onCipherReady find a dialog that is already showing, so it never stacks a second one.
     */
    private static final String FINGERPRINT_DIALOG_TAG = "FingerprintDialog";

    private CustomSwitch fingerprintSwitch;
    private View passwordLayout;
    private CustomEditText passwordField;
    private FingerprintHelper fingerprintHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fingerprint_setting, container, false);
        fingerprintSwitch = (CustomSwitch) view.findViewById(R.id.sc_enable_fingerprint);
        passwordLayout = view.findViewById(R.id.ll_fingerprint_password);
        passwordField = (CustomEditText) view.findViewById(R.id.cet_fingerprint_password);
        passwordField.setPasswordMode(false);
        LoaderButton validateButton = (LoaderButton) view.findViewById(R.id.lb_validate);
        validateButton.setText(getString(R.string.fingerprint_setting_validate));

        // The helper is built only on API 23 (Android 6.0) and above. Below that it stays null,
        // and enableFingerprint reports the feature as unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintHelper = new FingerprintHelper(this);
        }

        boolean enabled = AuthPreferences.isFingerprintEnabled();
        // setChecked runs before the listener is attached, so restoring the saved state neither
        // shows the password field nor disables anything.
        fingerprintSwitch.setChecked(enabled);
        fingerprintSwitch.updateColors(enabled);
        passwordLayout.setVisibility(View.GONE);
        fingerprintSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            fingerprintSwitch.updateColors(isChecked);
            if (isChecked) {
                // Enabled only once the password is stored under a read fingerprint.
                passwordLayout.setVisibility(View.VISIBLE);
            } else {
                passwordLayout.setVisibility(View.GONE);
                // Turning the switch off takes effect immediately, with no confirmation.
                disableFingerprint();
            }
        });
        validateButton.setOnClickListener(v -> enableFingerprint());
        return view;
    }

    private void enableFingerprint() {
        String password = passwordField.getText().toString();
        // An empty password stops here, with an error on the field and the switch left on.
        if (password.isEmpty()) {
            passwordField.setError(getString(R.string.change_password_error_empty));
            return;
        }
        passwordField.setError(null);
        // The helper hands a cipher to onCipherReady, which asks for the fingerprint.
        if (fingerprintHelper == null || !fingerprintHelper.generateAesKey2() || !fingerprintHelper.encryptWithAes2(password, null)) {
            // Any failure here (no helper, no key, or encryption not started) turns the switch off
            // again. Through the listener, that also runs disableFingerprint.
            Toast.makeText(getContext(), R.string.fingerprint_setting_unavailable, Toast.LENGTH_LONG).show();
            fingerprintSwitch.setChecked(false);
        }
    }

    private void disableFingerprint() {
        AuthPreferences.setFingerprintEnabled(false);
        AuthPreferences.setPreviousPassword(null);
    }

    @Override
    public void onCipherReady(Cipher cipher, int mode) {
        // onCipherReady can be called more than once; the tag lookup keeps a single dialog.
        if (getFragmentManager().findFragmentByTag(FINGERPRINT_DIALOG_TAG) == null) {
            FingerprintDialogFragment dialog = FingerprintDialogFragment.newInstance();
            dialog.setup(1, cipher, 0);
            // Sets this fragment, which implements the dialog's listener, as the dialog's target.
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), FINGERPRINT_DIALOG_TAG);
        }
    }

    @Override
    public void onFingerprintAuthenticated(int mode, FingerprintManagerCompat.CryptoObject cryptoObject) {
        // The password is read from the field again, so it must still hold what was typed before
        // the dialog. If this encryption returns false, nothing is stored or changed.
        if (fingerprintHelper.encryptWithAes2(passwordField.getText().toString(), cryptoObject.getCipher())) {
            AuthPreferences.setFingerprintAlreadySuggested(true);
            AuthPreferences.setFingerprintEnabled(true);
            // Clears the typed password from the field once it has been stored.
            passwordField.setText("");
            passwordLayout.setVisibility(View.GONE);
            Toast.makeText(getContext(), R.string.fingerprint_setting_enabled, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFingerprintError(int failedAttempts, int mode) {
    }

    @Override
    public void onFingerprintDismissed(int mode) {
        // Puts the switch back to the stored state. When that unchecks it, the listener also
        // clears the stored flag and password.
        fingerprintSwitch.setChecked(AuthPreferences.isFingerprintEnabled());
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getContext(), ScreenTitle.FingerprintSettings.getLabel());
    }
}
