/*
 * Activity lifecycle callbacks for a push implementation: register and unregister bracket the
 * activity, with the new-intent, resume and pause events in between.
 */
package com.selvivan.henner.core.push;

import android.content.Intent;

/**
 * Receives the push events of an activity, from its creation to its end.
 */
public interface PushMessageEventReceiver {

    void register();

    void unregister();

    void onNewIntent(Intent intent);

    void onResume();

    void onPause();
}
