/*
 * Implements both push interfaces for one activity; every callback is a no-op except onNewIntent.
 */
package com.selvivan.henner.core.push.accengage;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.selvivan.henner.core.push.PushMessageController;
import com.selvivan.henner.core.push.PushMessageEventReceiver;

/**
 * The push messages of one activity through Accengage; of its events, only a new intent does
 * something (the activity takes it).
 */
public final class AccengageController implements PushMessageEventReceiver, PushMessageController {

    private final AppCompatActivity activity;

    public AccengageController(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void register() {
    }

    @Override
    public void unregister() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replacing the activity's intent makes later getIntent() calls return the new intent
        // instead of the one that launched the activity.
        activity.setIntent(intent);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void setUp(boolean authenticated) {
    }

    @Override
    public void setInAppMessagesAllowed(boolean allowed) {
    }
}
