package com.selvivan.henner.core.network.referenceTable;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.referenceTable.ReferenceTable;
import com.selvivan.henner.core.network.ApiCallback;
import com.selvivan.henner.core.network.HennerNetApiClient;

/**
 * Listener class that retrieve and set in memory the reference table.
 */
public class ReferenceTableListener implements ApiCallback<ReferenceTable> {

    /**
     * Used for lifecycle checks, the application context and building the dialog.
     */
    private final Activity activity;

    /**
     * Constructor of the {@link com.selvivan.henner.core.network.referenceTable.ReferenceTableListener}.
     *
     * @param activity The activity that will use this listener.
     */
    public ReferenceTableListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReferenceTable result, String codeCrypt) {
        // A callback can arrive after the screen is gone; showing or changing anything then is
        // skipped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // A null result leaves any table already held in the session unchanged.
        if (result != null) {
            SessionManager.getInstance().setReferenceTable(result);
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        // No dialog is shown on a finishing or destroyed activity, since the window would no
        // longer be valid.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        showFailureDialog();
    }

    /**
     * Launches the API call to retrieve the reference table.
     */
    public void listen() {
        // The application context is passed so the client does not hold the activity.
        HennerNetApiClient.getInstance(activity.getApplicationContext()).getFullReferenceTable(this);
    }

    /**
     * Shows the failure dialog when something goes wrong with the API call.
     */
    private void showFailureDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.splash_reference_table_failure_title));
        builder.setNegativeButton(activity.getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDialogDismissed();
            }
        });
        // The dialog cannot be cancelled, so the button is the only way out and onDialogDismissed
        // always runs.
        builder.setCancelable(false);
        builder.setMessage(activity.getString(R.string.error_unavailable_service));
        builder.show();
    }

    /**
     * Called when the button of the failure dialog is clicked.
     */
    public void onDialogDismissed() {
        // Override this when you need it
    }
}
