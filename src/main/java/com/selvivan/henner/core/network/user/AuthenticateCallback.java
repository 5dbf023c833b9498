/*
 * Handles the login reply. When the key, user and login are all present, it fills the session and
 * stores the login. If the activity is an AbstractAuthentActivity, it then takes one next step in
 * priority order: forced password change, first-connection screen, the fingerprint path, or the
 * normal post-login action through executeWithLoader. An incomplete reply stops the loader and
 * shows a generic error. Both callbacks end the process if the activity is already finishing.
 */
package com.selvivan.henner.core.network.user;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.session.SessionDataKt;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.response.AuthenticateResponse;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.AuthPreferences;
import com.selvivan.henner.core.utils.FingerprintHelper;
import com.selvivan.henner.core.views.widgets.LoaderButton;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public abstract class AuthenticateCallback implements ApiCallback<AuthenticateResponse> {

  private static final String TAG = "b";

  private final Activity activity;
  private final LoaderButton loaderButton;
  private final FingerprintHelper permissionHelper;
  private final String pushToken;

  public AuthenticateCallback(Activity activity, LoaderButton loaderButton,
      FingerprintHelper permissionHelper, String pushToken) {
    this.activity = activity;
    this.loaderButton = loaderButton;
    this.permissionHelper = permissionHelper;
    this.pushToken = pushToken;
  }

  // Stores the login and tells whether the user changed or fingerprint can still be suggested
  private boolean rememberUser(String email) {
    // Compares before overwriting, so the result reflects the login stored on the previous visit
    // to this path.
    final boolean userChanged = !email.equals(AppPreferences.getPreviousLoginFingerprint());
    AppPreferences.setPreviousLoginFingerprint(email);
    // For the same user, this is true only if fingerprint was never suggested and the availability
    // check passes.
    return userChanged || (!AuthPreferences.isFingerprintAlreadySuggested()
        && FingerprintHelper.isFingerprintAvailable(activity.getApplicationContext()));
  }

  private void requestPushPermission() {
    // Does nothing below API 23. encryptWithAes2 runs only when generateAesKey2 returns true, and
    // it gets the push token and a null second argument.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (permissionHelper.generateAesKey2()) {
        permissionHelper.encryptWithAes2(pushToken, null);
      }
    }
  }

  @Override
  @SuppressFBWarnings("DM_EXIT")
  public void onSuccess(AuthenticateResponse response, String ignoredWarningOrSuccess) {
    // System.exit ends the process, so nothing below runs for a finishing activity.
    if (activity.isFinishing()) {
      Log.w(TAG, "Network callback while App is in background. Exiting!");
      System.exit(0);
    }
    if (response.getAuthenticationKey() != null && response.getUser() != null
        && response.getUser().getLogin() != null) {
      final SessionManager sessionManager = SessionManager.getInstance();
      SessionDataKt.setSessionDataFromAuthenticateResponse(sessionManager, response);
      AppPreferences.setPreviousLogin(response.getUser().getLogin());

      if (activity instanceof AbstractAuthentActivity) {
        if (response.isMustChangePassword()) {
          loaderButton.setLoading(false);
          // Stores the login for the later fingerprint comparison here because this branch never
          // reaches rememberUser.
          AppPreferences.setPreviousLoginFingerprint(response.getUser().getLogin());
          ((AbstractAuthentActivity) activity).showChangePasswordFragment(false);
        } else if (response.isFirstConnection()) {
          loaderButton.setLoading(false);
          ((AbstractAuthentActivity) activity).showAuthentFragment("firstConnectionFragment",
              sessionManager.getBeneficiaryId());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            FingerprintHelper.isFingerprintAvailable(activity.getApplicationContext()) &&
            rememberUser(response.getUser().getLogin())) {
          requestPushPermission();
        } else {
          ((AbstractAuthentActivity) activity).executeWithLoader(loaderButton, false);
        }
      }
    } else {
      loaderButton.setLoading(false);
      Toast.makeText(activity, R.string.unknown_error, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  @SuppressFBWarnings("DM_EXIT")
  public void onError(int ignoredErrorCode, String ignoredErrorMessage) {
    if (activity.isFinishing()) {
      Log.w(TAG, "Network callback while App is in background. Exiting!");
      System.exit(0);
    }
  }
}
