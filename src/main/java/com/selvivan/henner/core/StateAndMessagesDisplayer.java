/*
 * Contract for user feedback: errors and informative text, each given as a string resource or a
 * literal string and shown in a dialog or a short-lived message, plus a loading state counted by
 * tag.
 */
package com.selvivan.henner.core;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

/**
 * Shows errors, messages and the loading state to the member.
 */
public interface StateAndMessagesDisplayer {

    void displayError(@StringRes int errorRes);

    void displayError(@NonNull String errorMessage);

    void displayInformativeAlertDialog(@StringRes int messageRes);

    void displayInformativeAlertDialog(@NonNull String message);

    void displayInformativeMessage(@NonNull String message);

    void displayInformativeMessage(@StringRes int messageRes);

    /**
     * The app's implementation closes this dialog only through its OK button.
     */
    void displayInformativeUncanceleableAlertDialog(@StringRes int messageRes);

    /** Marks the work named by the tag as loading or done; the screen loads while any tag loads. */
    void setLoadingState(@NonNull String tag, boolean isLoading);
}
