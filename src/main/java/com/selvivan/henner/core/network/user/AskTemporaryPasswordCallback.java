/*
 * Handles the reply to a temporary-password request, for either first login or a forgotten
 * password as set by the forgotPassword flag. On success it stores the identifier as the previous
 * login and logs analytics. It then either sends the only offered transmission mode straight away
 * or shows a dialog listing the modes, whose validate button sends the chosen one. Sending goes
 * through the API client with a TransmissionChoiceCallback that takes over the same loader button.
 */
package com.selvivan.henner.core.network.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.user.TransmissionMode;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.network.response.AskTemporaryPasswordResponse;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.DeviceUtils;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.core.views.widgets.LoaderButton;

import java.util.Map;

public abstract class AskTemporaryPasswordCallback
    implements ApiCallback<AskTemporaryPasswordResponse> {

  private final Activity activity;
  private final LoaderButton loaderButton;
  /**
   * Login identifier, stored as the previous login and sent with the transmission choice.
   */
  private final String identifier;
  private final String trackingLabel;
  /**
   * Chooses the analytics screen label (forgotten password or authentication) and is forwarded to
   * the transmission-choice call.
   */
  private final boolean forgotPassword;
  /**
   * Path suffix forwarded unchanged to the transmission-choice request.
   */
  private final String wmPath;
  /**
   * Mode last tapped in the dialog, read when validate is pressed.
   */
  private TransmissionMode selectedTransmission;

  public AskTemporaryPasswordCallback(Activity activity, LoaderButton loaderButton,
      String identifier, String trackingLabel, boolean forgotPassword, String wmPath) {
    this.activity = activity;
    this.loaderButton = loaderButton;
    this.identifier = identifier;
    this.trackingLabel = trackingLabel;
    this.forgotPassword = forgotPassword;
    this.wmPath = wmPath;
  }

  @Override
  public void onSuccess(final AskTemporaryPasswordResponse response,
      String ignoredWarningOrSuccess) {
    // The loader is stopped before the activity check, so the button is reset even when there is
    // no activity to update.
    loaderButton.setLoading(false);
    if (activity != null) {
      AppPreferences.setPreviousLogin(identifier);
      Analytics.trackEvent(activity, forgotPassword ? Screen.ForgotPwd.getLabel() : Screen.Authent.getLabel(),
          EventAction.ValidateSuccess.getLabel(), trackingLabel);
      final Map<TransmissionMode, String> transmissionModes = response.getTransmissionModes();
      // Exactly one mode skips the dialog. Zero or several modes go to the dialog.
      if (transmissionModes.size() == 1) {
        sendTransmissionChoice(identifier,
            transmissionModes.keySet().iterator().next(), wmPath);
      } else {
        showTransmissionChoice(identifier, transmissionModes);
      }
    }
  }

  @Override
  public void onError(int errorCode, String errorMessage) {
    loaderButton.setLoading(false);
    if (activity != null) {
      Analytics.trackEvent(activity, forgotPassword ? Screen.ForgotPwd.getLabel() : Screen.Authent.getLabel(),
          EventAction.ValidateFail.getLabel(), trackingLabel);
      Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
    }
  }

  private void sendTransmissionChoice(String identifier, TransmissionMode transmissionMode,
      String wmPath) {
    // Restarts the loader for the second request, and TransmissionChoiceCallback stops it when
    // that request ends.
    loaderButton.setLoading(true);
    HennerNetApiClient.getInstance(activity)
        .transmissionChoice(identifier, transmissionMode, forgotPassword, wmPath,
            new TransmissionChoiceCallback(activity, loaderButton) {
            });
  }

  public void showTransmissionChoice(final String identifier,
      Map<TransmissionMode, String> transmissionModes) {
    AlertDialog.Builder transmissionChoice = new AlertDialog.Builder(activity);

    CustomFontTextView title = new CustomFontTextView(activity);
    title.setText(activity.getString(R.string.first_connection_transmission_choice_title));
    title.setTextColor(ContextCompat.getColor(activity, R.color.title_primary));
    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    llp.setMargins(0, 0, 0, 0);

    // 24 dp converted to pixels pads the title on the left, top and right, with no bottom padding.
    final int dialogSidePadding = DeviceUtils.convertDpToPixel(activity, 24f);
    title.setPadding(dialogSidePadding, dialogSidePadding, dialogSidePadding, 0);
    title.setTextStyle(R.integer.semibold);
    title.setLayoutParams(llp);
    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    transmissionChoice.setCustomTitle(title);

    // With no modes only a message is set, so the dialog has no validate button and nothing is
    // sent.
    if (transmissionModes.isEmpty()) {
      transmissionChoice.setMessage(
          activity.getString(R.string.first_connection_transmission_no_choice_message));
    } else {
      // One key array fixes the order for both the labels and the click index, so item i maps back
      // to modes[i].
      final TransmissionMode[] modes = transmissionModes.keySet().toArray(new TransmissionMode[0]);

      // An index of -1 leaves no item preselected.
      transmissionChoice.setSingleChoiceItems(labelsOf(modes, transmissionModes), -1,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              selectedTransmission = modes[which];
            }
          });
      transmissionChoice.setPositiveButton(R.string.btn_validate,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              sendTransmissionChoice(identifier, selectedTransmission, wmPath);
            }
          });
    }

    transmissionChoice.create().show();
  }

  /**
   * Builds the labels in the same order as modes. For example, modes [A, B] give [map.get(A),
   * map.get(B)], so tapping index 1 selects B.
   */
  private String[] labelsOf(TransmissionMode[] modes, Map<TransmissionMode, String> map) {
    final String[] labels = new String[modes.length];
    for (int i = 0; i < modes.length; i++) {
      labels[i] = map.get(modes[i]);
    }
    return labels;
  }
}
