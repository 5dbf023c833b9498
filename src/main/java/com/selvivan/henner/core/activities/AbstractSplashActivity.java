/*
 * Splash activity that runs startup in a fixed order: language set-up, then the reference-table
 * load, then the Tag Manager container load, then the next screen. Each step starts from the
 * callback of the one before, so the next activity opens only after the container result or its
 * timeout. Subclasses supply the container request, the language handling and the next intent.
 * That intent receives any deep-link data and a flag asking for the language screen.
 */
package com.selvivan.henner.core.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selvivan.henner.core.analytics.MacroRegistrar;
import com.selvivan.henner.core.analytics.TrackerHolder;
import com.selvivan.henner.core.models.referenceTable.ReferenceTable;
import com.selvivan.henner.core.network.referenceTable.ReferenceTableListener;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.utils.LocaleUtils;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;

import java.util.concurrent.TimeUnit;

/**
 * Splash screen: sets the language of the session, loads the reference table and the Tag Manager
 * container used by the analytics, then opens the next screen.
 */
public abstract class AbstractSplashActivity extends AppCompatActivity {

    /**
     * The next screen opens after this delay even when the container has not loaded yet.
     */
    private static final long CONTAINER_TIMEOUT_SECONDS = 2;

    /**
     * False when no language was saved and the device's is none of the app's: the next screen
     * asks for it first.
     */
    private boolean languageSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checked before handleLanguagePreference, which saves the device language.
        AppPreferences.init(this, null);
        languageSet = LocaleUtils.ensureLanguageSet(this);
        handleLanguagePreference();
        // Does nothing here; an override runs before any loading starts.
        isIgnoreDetectNetwork();

        // The reference data (countries, currencies...) that the screens after the login read is
        // loaded first; a failure is told in a dialog, then the app goes on without it.
        new ReferenceTableListener(this) {
            @Override
            public void onSuccess(ReferenceTable result, String codeCrypt) {
                // The parent's handling of the table completes before the container load begins.
                super.onSuccess(result, codeCrypt);
                loadContainer();
            }

            @Override
            public void onDialogDismissed() {
                // Both outcomes of the table load converge on loadContainer.
                loadContainer();
            }
        }.listen();
    }

    private void loadContainer() {
        // With a timeout, the callback fires after at most two seconds; if the load has not
        // finished, it receives a holder whose status is not success.
        initPendingResult(TagManager.getInstance(this)).setResultCallback(new ResultCallback<ContainerHolder>() {
            @Override
            public void onResult(ContainerHolder containerHolder) {
                // The tracker receives the holder even after a failure or timeout; only a
                // successful holder gets its macros registered and a listener for newer
                // containers.
                TrackerHolder.setTracker(containerHolder);
                if (containerHolder.getStatus().isSuccess()) {
                    MacroRegistrar.registerMacros(containerHolder.getContainer());
                    containerHolder.setContainerAvailableListener(new MacroRegistrar());
                }
                openNextActivity();
            }
        }, CONTAINER_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    private void openNextActivity() {
        // The user may have left during the wait; in that case no screen is started.
        if (isFinishing()) {
            return;
        }
        Intent intent = getNextActivityIntent();
        // A deep link that opened the app goes on to the next screen.
        if (getIntent() != null && getIntent().getData() != null) {
            // Only the data URI is carried over, not the extras or the action.
            intent.setData(getIntent().getData());
        }
        if (!languageSet) {
            intent.putExtra(AbstractAuthentActivity.INTENT_SHOW_LANGUAGE_CONFIGURATION, true);
        }
        startActivity(intent);
        // finish removes the splash, so pressing back from the next screen does not return to it.
        finish();
    }

    /**
     * @return the intent of the screen that follows the splash
     */
    protected abstract Intent getNextActivityIntent();

    /**
     * Network check made before the next screen opens. The splash ignores the network state: the
     * login screen tells the user when there is no network.
     */
    protected void isIgnoreDetectNetwork() {
    }

    /**
     * Starts the load of the app's Tag Manager container.
     *
     * @param tagManager the Tag Manager of the process
     * @return the pending container holder
     */
    protected abstract PendingResult<ContainerHolder> initPendingResult(TagManager tagManager);

    /**
     * Sets the language of the session and of the screens before anything is shown.
     */
    protected abstract void handleLanguagePreference();
}
