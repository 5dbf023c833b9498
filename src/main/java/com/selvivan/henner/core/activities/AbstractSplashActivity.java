package com.selvivan.henner.core.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selvivan.henner.core.analytics.MacroRegistrar;
import com.selvivan.henner.core.analytics.TrackerHolder;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;

import java.util.concurrent.TimeUnit;

/**
 * Splash screen: sets the language of the session, loads the Tag Manager container used by the
 * analytics, then opens the next screen.
 */
public abstract class AbstractSplashActivity extends AppCompatActivity {

    /**
     * The next screen opens after this delay even when the container has not loaded yet.
     */
    private static final long CONTAINER_TIMEOUT_SECONDS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleLanguagePreference();
        isIgnoreDetectNetwork();

        initPendingResult(TagManager.getInstance(this)).setResultCallback(new ResultCallback<ContainerHolder>() {
            @Override
            public void onResult(ContainerHolder containerHolder) {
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
        if (isFinishing()) {
            return;
        }
        Intent intent = getNextActivityIntent();
        // A deep link that opened the app goes on to the next screen.
        if (getIntent() != null && getIntent().getData() != null) {
            intent.setData(getIntent().getData());
        }
        startActivity(intent);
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
