/*
 * Runs a fingerprint scan inside a dialog and reports the outcome to its target fragment through
 * FingerprintDialogListener. setup must be called before the dialog is shown, because onCreate
 * logs analytics by mode and onResume starts the scan with the stored cipher. Each resume starts
 * authentication with a new cancellation signal, and each pause cancels it. FingerprintCallback
 * sends results either to handleFailure, which counts attempts and reports errors at set counts,
 * or to handleSuccess, which animates, notifies the listener and closes; texts and analytics
 * differ between configuration and login modes.
 */
package com.selvivan.henner.core.fragments.firstconnection;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.analytics.Analytics;
import com.selvivan.henner.core.analytics.EventAction;
import com.selvivan.henner.core.analytics.Screen;

import javax.crypto.Cipher;

public class FingerprintDialogFragment extends DialogFragment {

    protected TextView statusText;
    protected ImageView statusIcon;
    private TextView dialogTitle;
    private TextView dialogMessage;
    private Button cancelButton;
    private android.support.v4.hardware.fingerprint.FingerprintManagerCompat fingerprintManager;
    private android.support.v4.os.CancellationSignal cancellationSignal;
    private android.support.v4.hardware.fingerprint.FingerprintManagerCompat.CryptoObject cryptoObject;
    private FingerprintDialogListener listener;
    private Context appContext;
    // 1: configuration, 2: login
    private int mode;
    /**
     * Count of failed scans, seeded by setup and kept between 1 and 5 by handleFailure once
     * failures start.
     */
    private int failedAttempts;

    public static FingerprintDialogFragment newInstance() {
        return new FingerprintDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, which keeps mode, cryptoObject and
        // failedAttempts from setup, since they are not saved to a bundle.
        setRetainInstance(true);
        appContext = getActivity().getApplicationContext();
        fingerprintManager = android.support.v4.hardware.fingerprint.FingerprintManagerCompat.from(appContext);
        // The listener is whatever fragment was passed to setTargetFragment, cast to the listener
        // interface.
        listener = (FingerprintDialogListener) getTargetFragment();
        String action = (mode == 1) ? "affichage popup configuration" : "affichage popup connexion";
        Analytics.trackEvent(getContext(), Screen.Authent.getLabel(), EventAction.Click.getLabel(), "Empreinte - " + action);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on each resume so the listener is the current target fragment.
        listener = (FingerprintDialogListener) getTargetFragment();
        // A new signal is needed each time, because onPause cancels the previous one.
        cancellationSignal = new android.support.v4.os.CancellationSignal();
        if (cryptoObject != null) {
            // No scan starts without a cipher; if authenticate throws one of the caught
            // exceptions, the dialog stays open with no scan running until the next resume.
            try {
                fingerprintManager.authenticate(cryptoObject, 0, cancellationSignal, new FingerprintCallback(), null);
            } catch (IllegalArgumentException | IllegalStateException | SecurityException e) {
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the scan while the dialog is not in front; onResume starts a new one.
        cancellationSignal.cancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taps outside the dialog do not close it, so it ends only through the cancel button or a
        // successful scan.
        getDialog().setCanceledOnTouchOutside(false);
        View v = inflater.inflate(R.layout.ui_dialog_fingerprint, container);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusIcon = (ImageView) view.findViewById(R.id.imageViewFingerprintStatus);
        statusText = (TextView) view.findViewById(R.id.textViewFingerprintStatus);
        dialogTitle = (TextView) view.findViewById(R.id.fingerprint_dialog_title);
        dialogMessage = (TextView) view.findViewById(R.id.fingerprint_dialog_text);
        cancelButton = (Button) view.findViewById(R.id.fingerprint_dialog_cancel);
        view.findViewById(R.id.fingerprint_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "later" choice is tracked only in configuration mode; in both modes the
                // listener hears about the dismissal before the dialog closes.
                if (mode == 1) {
                    Analytics.trackEvent(getContext(), Screen.Fingerprint.getLabel(), EventAction.Click.getLabel(), "Plus tard");
                }
                listener.onFingerprintDismissed(mode);
                dismiss();
            }
        });
        updateTexts();
    }

    private void updateTexts() {
        // use a text according to the saved mode
        if (mode == 1) {
            cancelButton.setText(R.string.fingerprint_config_dialog_later);
            dialogMessage.setText(getString(R.string.fingerprint_config_dialog_text));
            dialogTitle.setVisibility(View.VISIBLE);
            dialogTitle.setText(getString(R.string.fingerprint_config_dialog_title));
        } else {
            cancelButton.setText(getString(R.string.cancel));
            dialogMessage.setText(getString(R.string.fingerprint_log_dialog_text));
            dialogTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the cipher for the fingerprint API; it must run before show, since onCreate and
     * onResume read these fields.
     */
    public void setup(int mode, Cipher cipher, int failedAttempts) {
        cryptoObject = new android.support.v4.hardware.fingerprint.FingerprintManagerCompat.CryptoObject(cipher);
        this.mode = mode;
        this.failedAttempts = failedAttempts;
    }

    private void handleFailure() {

        // Returns early when not attached, because the strings, colours and listener below need an
        // attached fragment.
        if (isDetached() || !isAdded()) {
            return;
        }

        // Counting from 0, failures 1 to 5 report errors at 3 (login only) and at 5. The sixth
        // failure wraps to 1, so the next report comes two failures later at 3 in login mode, or
        // four later at 5 in configuration mode.
        failedAttempts++;
        if (failedAttempts == 6) {
            // Reset local failed attempts
            failedAttempts = 1;
        }
        // Report the error after 3 failures in login mode, or after 5 in any mode
        if (failedAttempts == 3) {
            if (mode == 2) {
                listener.onFingerprintError(failedAttempts, mode);
            }
        } else if (failedAttempts == 5) {
            listener.onFingerprintError(failedAttempts, mode);
        }
        statusIcon.setImageResource(R.drawable.ic_fingerprint_error);
        statusText.setText(getString(R.string.fingerprint_dialog_text_retry));
        dialogMessage.setText(getString(R.string.fingerprint_dialog_text_error));
        statusText.setTextColor(android.support.v4.content.ContextCompat.getColor(appContext, R.color.text_accent));
        // The icon turns a further 90 degrees on every failure.
        statusIcon.animate().rotationBy(90).setInterpolator(new OvershootInterpolator(1.4f)).setDuration(500);
    }

    private void handleSuccess() {
        statusIcon.setImageResource(R.drawable.ic_fingerprint_done);
        statusText.setText(getString(R.string.fingerprint_auth_success));


        statusText.setTextColor(android.support.v4.content.ContextCompat.getColor(appContext, R.color.green));
        // The icon starts at 60 degrees and settles back to 0; the listener is called only when
        // this animation ends.
        statusIcon.setRotation(60);
        statusIcon.animate().rotation(0).setInterpolator(new DecelerateInterpolator(1.4f)).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (mode == 1) {
                    Analytics.trackEvent(getContext(), Screen.Fingerprint.getLabel(), EventAction.Click.getLabel(), "Activer");
                }
                listener.onFingerprintAuthenticated(mode, cryptoObject);
                // Allows state loss because the animation may end after the activity has saved its
                // state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Callbacks to the target fragment, each carrying the dialog's mode so that one listener can
     * serve both configuration and login.
     */
    public interface FingerprintDialogListener {

        void onFingerprintAuthenticated(int mode, android.support.v4.hardware.fingerprint.FingerprintManagerCompat.CryptoObject cryptoObject);

        void onFingerprintError(int failedAttempts, int mode);

        void onFingerprintDismissed(int mode);
    }

    /**
     * Feeds fingerprint API events into the counting logic. Rejected fingers, help messages and
     * all errors except cancellation each count as a failure, and a success runs the success
     * animation.
     */
    private class FingerprintCallback extends android.support.v4.hardware.fingerprint.FingerprintManagerCompat.AuthenticationCallback {

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            handleFailure();
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            // 5: canceled, ignored
            if (errorCode != 5) {
                // 7: lockout
                if (errorCode == 7 && failedAttempts != 5) {
                    // Sets the count so that the handleFailure below reaches 5 and reports; if the
                    // count is already 5, it wraps to 1 instead.
                    failedAttempts = 4;
                }
                // Handle any kind of failure, using the error count
                handleFailure();
            }
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            super.onAuthenticationHelp(helpCode, helpString);
            // A help hint, such as a partial scan, is counted like a rejected finger.
            handleFailure();
        }

        @Override
        public void onAuthenticationSucceeded(android.support.v4.hardware.fingerprint.FingerprintManagerCompat.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            handleSuccess();
        }

    }
}
