/*
 * Implements PushMessageController with methods that do nothing, so setUp and
 * setInAppMessagesAllowed may be called in any order and any number of times.
 */
package com.selvivan.henner.uhcglobal.push;

import com.selvivan.henner.core.push.PushMessageController;

/**
 * This app receives no push messages: there is nothing to set up or to allow.
 */
public final class StubbedPushMessageController implements PushMessageController {

    @Override
    public void setUp(boolean authenticated) {
    }

    @Override
    public void setInAppMessagesAllowed(boolean allowed) {
    }
}
