/*
 * Contract for setting up a screen's push messaging and for switching in-app messages on and off.
 */
package com.selvivan.henner.core.push;

/**
 * Sets up the push messages of a screen and allows or holds back the in-app messages.
 */
public interface PushMessageController {

    void setUp(boolean authenticated);

    void setInAppMessagesAllowed(boolean allowed);
}
