/*
 * Validates the two form fields, then sends the credentials through the shared API client. The
 * answer goes to an AuthenticateCallback that runs this screen's success and error hooks. From API
 * 23 a FingerprintHelper is built whose ready cipher opens a single fingerprint dialog, with this
 * fragment as its target. The dialog's outcome updates the fingerprint preferences. In either case
 * the login then continues through the activity's executeWithLoader. Subclasses can change the
 * login request, the hooks and the services list by overriding the protected methods.
 */
package com.selvivan.henner.core.fragments.firstconnection;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.activities.BaseActivity2;
import com.selvivan.henner.core.fragments.RefundBaseFragment;
import com.selvivan.henner.core.models.FastAccessItem;
import com.selvivan.henner.core.models.FastAccessMenu;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.network.response.AuthenticateResponse;
import com.selvivan.henner.core.network.user.AuthenticateCallback;
import com.selvivan.henner.core.utils.AuthPreferences;
import com.selvivan.henner.core.utils.FingerprintHelper;
import com.selvivan.henner.core.views.adapters.BottomSheetAdapter;
import com.selvivan.henner.core.views.widgets.CustomEditText;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.LoaderButton;

import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;

/**
 * Login screen: identifier and password (both required), the links to the first connection and
 * forgotten password screens, and the services that work without logging in. After a login the
 * fingerprint login may be offered, which stores the password encrypted.
 */
public class BasicAuthentFragment extends RefundBaseFragment implements FingerprintDialogFragment.FingerprintDialogListener {

    /** The services listed under the form. */
    protected List<FastAccessItem> menu;

    /**
     * The login and password fields and the button are all null until onCreateView has run; the
     * callbacks and getters rely on them being set.
     */
    private CustomEditText loginField;
    private CustomEditText passwordField;
    private LoaderButton loginButton;
    private CustomFontTextView noNetworkView;
    /**
     * Stays null below API 23 and is passed to AuthenticateCallback as is.
     */
    private FingerprintHelper fingerprintHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basic_authent, container, false);
        loginField = (CustomEditText) view.findViewById(R.id.cet_login);
        passwordField = (CustomEditText) view.findViewById(R.id.cet_password);
        loginButton = (LoaderButton) view.findViewById(R.id.lb_validate);
        noNetworkView = (CustomFontTextView) view.findViewById(R.id.ctv_no_network);

        // Validation runs first, and the request is sent only when both fields pass.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });
        // Both links hand the activity the identifier typed so far along with the tag of the
        // screen to show.
        view.findViewById(R.id.ctv_first_connection).setOnClickListener(createLinkListener("firstConnectionFragment"));
        view.findViewById(R.id.ctv_forgotten_password).setOnClickListener(createLinkListener("forgottenPasswordFragment"));

        // The key that encrypts the password exists from API 23 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When the helper has a cipher ready for a given mode, that cipher and mode go
            // straight to the fingerprint dialog.
            fingerprintHelper = new FingerprintHelper(new FingerprintHelper.CipherCallback() {
                @Override
                public void onCipherReady(Cipher cipher, int operationMode) {
                    showFingerprintDialog(cipher, operationMode);
                }
            });
        }

        RecyclerView servicesView = (RecyclerView) view.findViewById(R.id.rv_services);
        servicesView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is filled by the overridable setupMenu, so subclasses decide which services
        // appear.
        setupMenu(servicesView);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The checks of the start hide the toolbar; the login screen shows it, with its quick
        // access button.
        ((AbstractAuthentActivity) getActivity()).hideShowToolbar(false);
    }

    /**
     * Reads the login text at click time, not when the listener is built.
     */
    private View.OnClickListener createLinkListener(final String fragmentTag) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AbstractAuthentActivity) getActivity()).showAuthentFragment(fragmentTag, loginField.getText().toString());
            }
        };
    }

    /**
     * Both fields are always checked, so each empty one shows its error even when the other is
     * also empty.
     */
    private void attemptLogin() {
        boolean valid = checkFilled(loginField);
        // checkFilled is called before the && so the password check is not skipped when the login
        // is already invalid.
        valid = checkFilled(passwordField) && valid;
        if (valid) {
            // The button shows its loader only once the request is really sent; the error path
            // turns it off again.
            loginButton.setLoading(true);
            authenticate(loginField, passwordField);
        }
    }

    private boolean checkFilled(CustomEditText field) {
        // Only whitespace counts as empty: for example "   " trims to "" and gives an error and
        // false, while " a " passes. A filled field has its error cleared with null.
        boolean filled = !field.getText().toString().trim().isEmpty();
        field.setError(filled ? null : getString(R.string.global_empty_field));
        return filled;
    }

    /**
     * Sends the login; the answer goes to the callback of {@link #createAuthenticateCallback}.
     */
    protected void authenticate(CustomEditText email, CustomEditText password) {
        // The values are sent exactly as typed; trimming served only the emptiness check. The
        // answer is handled by the callback built for the current activity.
        HennerNetApiClient.getInstance(getContext())
                .authenticate(SessionManager.getInstance().getAppLanguage(),
                        email.getText().toString(),
                        password.getText().toString(),
                        null,
                        createAuthenticateCallback(getActivity()));
    }

    /**
     * The session is set and the next screen chosen by {@link AuthenticateCallback}; this screen's
     * hooks run around it.
     */
    protected ApiCallback<AuthenticateResponse> createAuthenticateCallback(Activity activity) {
        // The password text is captured when the callback is built, which is when the request is
        // sent. The callback also gets the button and the possibly null fingerprint helper.
        return new AuthenticateCallback(activity, loginButton, fingerprintHelper, passwordField.getText().toString()) {
            @Override
            public void onSuccess(AuthenticateResponse response, String message) {
                // The subclass hook runs before super.onSuccess, so it sees the response before
                // the session is set and the next screen chosen.
                onAuthenticateSuccess(response, message);
                super.onSuccess(response, message);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // If the fragment has been detached meanwhile, the base error handling has already
                // run and the screen's own reset and hook are skipped.
                if (getActivity() == null) {
                    return;
                }
                // The screen is usable again before the hook decides what follows.
                loginButton.setLoading(false);
                ((BaseActivity2) getActivity()).setLoading(false);
                onAuthenticateError(code, message);
            }
        };
    }

    /**
     * Called before the session is set from a successful login.
     */
    protected void onAuthenticateSuccess(AuthenticateResponse response, String message) {
    }

    /**
     * Shows the server's message and lets the user try again.
     */
    protected void onAuthenticateError(int code, String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Lists the services under the form.
     */
    protected void setupMenu(RecyclerView rv) {
        // The quick access menu, minus the HENNER_PASS and LOGIN entries, is kept in the field for
        // subclasses.
        menu = FastAccessMenu.MENU.excludeItems(Arrays.asList(FastAccessItem.HENNER_PASS, FastAccessItem.LOGIN));
        rv.setAdapter(new BottomSheetAdapter(getContext(), menu) {
        });
    }

    /**
     * The quick accesses need the network: without it this message is shown instead.
     */
    public void showNoNetworkMessage(boolean show) {
        // Needs the view created by onCreateView.
        noNetworkView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public CustomEditText getLoginField() {
        return loginField;
    }

    public CustomEditText getPasswordField() {
        return passwordField;
    }

    private void showFingerprintDialog(Cipher cipher, int cipherMode) {
        // The tag lookup ensures only one fingerprint dialog is shown at a time; a second cipher
        // callback while one is open does nothing.
        if (getFragmentManager().findFragmentByTag("FingerprintDialog") == null) {
            FingerprintDialogFragment dialog = FingerprintDialogFragment.newInstance();
            dialog.setup(cipherMode, cipher, 0);
            // This fragment implements the dialog's listener, and the dialog targets it.
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), "FingerprintDialog");
        }
    }

    @Override
    public void onFingerprintAuthenticated(int mode, android.support.v4.hardware.fingerprint.FingerprintManagerCompat.CryptoObject cryptoObject) {
        // The fingerprint unlocked the key: the password is stored encrypted with it.
        if (mode == Cipher.ENCRYPT_MODE && fingerprintHelper.encryptWithAes2(passwordField.getText().toString(), cryptoObject.getCipher())) {
            // Reached only in encrypt mode when encryption succeeds. In decrypt mode, or when
            // encryption fails, the preferences are left unchanged, but the login still continues
            // below.
            AuthPreferences.setFingerprintAlreadySuggested(true);
            AuthPreferences.setFingerprintEnabled(true);
        }
        ((BaseActivity2) getActivity()).executeWithLoader(loginButton, true);
    }

    @Override
    public void onFingerprintError(int failedAttempts, int mode) {
    }

    @Override
    public void onFingerprintDismissed(int mode) {
        // Declining keeps the password off the device.
        if (mode == Cipher.ENCRYPT_MODE) {
            // All three preferences are written only when the dialog was the encrypt-mode offer;
            // in decrypt mode the login simply continues.
            AuthPreferences.setFingerprintAlreadySuggested(true);
            AuthPreferences.setFingerprintEnabled(false);
            AuthPreferences.setPreviousPassword(null);
        }
        ((BaseActivity2) getActivity()).executeWithLoader(loginButton, true);
    }
}
