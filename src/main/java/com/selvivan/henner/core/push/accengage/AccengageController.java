package com.selvivan.henner.core.push.accengage;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.selvivan.henner.core.push.PushMessageController;
import com.selvivan.henner.core.push.PushMessageEventReceiver;

/**
 * The push messages of one activity through Accengage: its events, and whether in-app messages
 * may show.
 */
public final class AccengageController implements PushMessageEventReceiver, PushMessageController {

    private final AppCompatActivity activity;

    private boolean registered;

    private boolean inAppMessagesAllowed;

    public AccengageController(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void register() {
        registered = true;
    }

    @Override
    public void unregister() {
        registered = false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        activity.setIntent(intent);
    }

    @Override
    public void onResume() {
        register();
    }

    @Override
    public void onPause() {
        unregister();
    }

    @Override
    public void setUp(boolean authenticated) {
        inAppMessagesAllowed = authenticated;
    }

    @Override
    public void setInAppMessagesAllowed(boolean allowed) {
        inAppMessagesAllowed = allowed && registered;
    }
}
