/*
 * Implements PushMessageEventReceiver with no-op methods, so activities can call register,
 * unregister and the lifecycle hooks without any push service. The intent passed to onNewIntent is
 * not read.
 */
package com.selvivan.henner.uhcglobal.push;

import android.content.Intent;

import com.selvivan.henner.core.push.PushMessageEventReceiver;

/**
 * This app receives no push messages: the activities' push events are ignored.
 */
public final class StubbedPushMessageEventReceiver implements PushMessageEventReceiver {

    @Override
    public void register() {
    }

    @Override
    public void unregister() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
