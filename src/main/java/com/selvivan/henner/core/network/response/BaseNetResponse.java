package com.selvivan.henner.core.network.response;

/**
 * Base response, super type of typed responses.
 */
public abstract class BaseNetResponse {

	/**
	 * Get status.
	 */
	public abstract ResponseStatus getStatut();

	/**
	 * Get status code.
	 */
	public abstract int getCodeStatut();

	/**
	 * Get messages.
	 */
	public abstract String[] getMessages();

	/**
	 * Get all messages as text.
	 */
	public abstract String getMessagesText();

	/**
	 * Get data.
	 */
	public abstract Object getDonnees();
}
