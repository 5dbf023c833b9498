/*
 * Asks the server whether the installed app version is still compatible and reports the answer to
 * a listener. checkAvailability sends the request through the shared API client, with this object
 * as the callback. If the version is incompatible, onSuccess first shows a blocking update dialog
 * and then passes the flag on. onError passes false. The listener hears once per response, except
 * when an error arrives while the activity is finishing; in that case the process ends instead.
 */
package com.selvivan.henner.core.network.appWSAvailability;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;
import com.selvivan.henner.core.network.response.AppWSAvailabilityResponse;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class AppWSAvailabilityCallback implements ApiCallback<AppWSAvailabilityResponse> {

    private static final String logTag = "a";

    private final Activity activity;
    private final String endpoint;

    /**
     * Must be non-null, because both callbacks call it without a check.
     */
    private final AvailabilityListener listener;

    public interface AvailabilityListener {

        void onAvailabilityChecked(boolean isAvailable);
    }

    public AppWSAvailabilityCallback(Activity activity, AvailabilityListener listener, String endpoint) {
        this.activity = activity;
        this.listener = listener;
        this.endpoint = endpoint;
    }

    @Override
    public void onSuccess(AppWSAvailabilityResponse response, String msg) {
        if (!response.isCompatible()) {
            showUpdateDialog(response.getAlertMessage(), response.getDownloadUrl());
        }

        // Called even when the update dialog has just been shown, so the listener learns of the
        // incompatibility while the dialog stays up.
        listener.onAvailabilityChecked(response.isCompatible());
    }

    @SuppressFBWarnings("DM_EXIT")
    @Override
    public void onError(int errorCode, String errorMessage) {
        if (activity.isFinishing()) {
            Log.w(logTag, "Network callback while Activity is finishing. Exiting!");
            // Ends the whole process, so the listener call below is not reached when the activity
            // is finishing.
            System.exit(0);
        }

        listener.onAvailabilityChecked(false);
    }

    public void checkAvailability() {
        HennerNetApiClient.getInstance(activity).checkAppVersionToUpdate(endpoint, this);
    }

    private void showUpdateDialog(final String dialogHeader, final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(dialogHeader);
        // A null listener is set here and replaced after show(), because the dialog's buttons only
        // exist once it has been shown.
        builder.setPositiveButton(activity.getString(R.string.app_compatibility_update_btn), null);
        // Back presses and outside touches cannot close the dialog, so the user can only leave
        // through the update button.
        builder.setCancelable(false);

        final AlertDialog dialog = builder.create();
        dialog.show();
        // The positive button opens the download URL without dismissing the dialog
        dialog.getButton(-1).setOnClickListener(view -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            activity.startActivity(i);
        });
    }
}
