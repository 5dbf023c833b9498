package com.selvivan.henner.core.platform;

/**
 * Texts shown for the errors that come without a server message.
 */
public interface ErrorMessagesProvider {

    /** @return the text for an unreachable or failing service */
    String getUnavailableServiceMessage();

    /** @return the text for any other error */
    String getUnknownErrorMessage();
}
