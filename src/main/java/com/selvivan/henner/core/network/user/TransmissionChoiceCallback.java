/*
 * Reports the result of sending a transmission mode. Both outcomes stop the loader and, when an
 * activity is present, log an analytics event under a fixed label and show a toast. Success also
 * returns the fragment stack to its base.
 */
package com.selvivan.henner.core.network.user;

import android.app.Activity;
import android.widget.Toast;

import com.selvivan.henner.core.activities.AbstractAuthentActivity;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.widgets.LoaderButton;

public abstract class TransmissionChoiceCallback implements ApiCallback<String> {

  private final Activity activity;
  private final LoaderButton loaderButton;

  public TransmissionChoiceCallback(Activity activity, LoaderButton loaderButton) {
    this.activity = activity;
    this.loaderButton = loaderButton;
  }

  @Override
  public void onSuccess(String ignoredResponse, String warningOrSuccess) {
    loaderButton.setLoading(false);
    if (activity != null) {
      Analytics.trackEvent(activity, Screen.Authent.getLabel(),
          EventAction.ValidateSuccess.getLabel(), "Choix mode transmission");
      // The server's success text is shown as given, and the activity is assumed to be a
      // AbstractAuthentActivity.
      Toast.makeText(activity, warningOrSuccess, Toast.LENGTH_LONG).show();
      ((AbstractAuthentActivity) activity).getSupportFragmentManager().popBackStack(0, 0);
    }
  }

  @Override
  public void onError(int ignoredErrorCode, String errorMessage) {
    // The error path leaves the back stack as it is.
    loaderButton.setLoading(false);
    if (activity != null) {
      Analytics.trackEvent(activity, Screen.Authent.getLabel(),
          EventAction.ValidateFail.getLabel(), "Choix mode transmission");
      // The error text comes straight from the failing call and is shown as given.
      Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
    }
  }
}
