/*
 * Implements StateAndMessagesDisplayer on one activity. Errors and informative text become alert
 * dialogs whose OK button only closes them, or long toasts. The resource-id overloads resolve the
 * string and delegate. Loading is tracked as a set of tags, and the activity's loading overlay
 * stays visible while the set is not empty.
 */
package com.selvivan.henner.core;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows errors and messages in dialogs and toasts on the activity, and its loading overlay while
 * any work is loading.
 */
public final class AppStateAndMessagesDisplayer implements StateAndMessagesDisplayer {

    private final Activity activity;

    /**
     * A set, so marking one tag loading twice still needs only one done call to clear it.
     */
    private final Set<String> loadingTags = new HashSet<>();

    public AppStateAndMessagesDisplayer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void displayError(int errorRes) {
        displayError(activity.getString(errorRes));
    }

    @Override
    public void displayError(@NonNull String errorMessage) {
        // A null listener on the positive button just dismisses the dialog.
        new AlertDialog.Builder(activity).setTitle(R.string.error_title).setMessage(errorMessage)
                .setPositiveButton(R.string.btn_ok, null).show();
    }

    @Override
    public void displayInformativeAlertDialog(int messageRes) {
        displayInformativeAlertDialog(activity.getString(messageRes));
    }

    @Override
    public void displayInformativeAlertDialog(@NonNull String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.btn_ok, null).show();
    }

    @Override
    public void displayInformativeMessage(@NonNull String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void displayInformativeMessage(int messageRes) {
        displayInformativeMessage(activity.getString(messageRes));
    }

    @Override
    public void displayInformativeUncanceleableAlertDialog(int messageRes) {
        // Not cancelable: back and outside touches leave it open, and only OK closes it.
        new AlertDialog.Builder(activity).setMessage(messageRes).setCancelable(false)
                .setPositiveButton(R.string.btn_ok, null).show();
    }

    @Override
    public void setLoadingState(@NonNull String tag, boolean isLoading) {
        if (isLoading) {
            loadingTags.add(tag);
        } else {
            loadingTags.remove(tag);
        }
        // Looked up on every call; when the current layout has no overlay, only the tag set
        // changes. For example, with tags a and b loading, marking a done keeps the overlay
        // visible, and marking b done hides it.
        View overlay = activity.findViewById(R.id.loading_indicator_overlay);
        if (overlay != null) {
            overlay.setVisibility(loadingTags.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
