package com.selvivan.henner.core.network.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Base network response with different meta data about the response.
 *
 * Data Type is defined in type parameter.
 */
@JsonObject
public class HennerNetResponse<T> extends BaseNetResponse {

	/**
	 * Status of response.
	 */
	@JsonField(typeConverter = ResponseStatus.ResponseStatusConverter.class)
	private ResponseStatus statut;

	/**
	 * Status code.
	 */
	@JsonField
	private int codeStatut;

	/**
	 * Messages of the response.
	 */
	@JsonField
	private String[] messages;

	/**
	 * Technical messages of the response.
	 */
	@JsonField
	private String[] messagesTechniques;

	/**
	 * Data contained in the response.
	 */
	@JsonField
	private T donnees;

	/**
	 * Get {@link #statut}.
	 */
	@Override
	public ResponseStatus getStatut() {
		return this.statut;
	}

	/**
	 * Set {@link #statut}.
	 */
	void setStatut(final ResponseStatus statut) {
		// Package-private so that only the mapper in this package fills the fields.
		this.statut = statut;
	}

	/**
	 * Get {@link #codeStatut}.
	 */
	@Override
	public int getCodeStatut() {
		return this.codeStatut;
	}

	/**
	 * Set {@link #codeStatut}.
	 */
	void setCodeStatut(final int codeStatut) {
		this.codeStatut = codeStatut;
	}

	/**
	 * Get {@link #messages}.
	 *
	 * @return Copy of messages, for modification safety.
	 */
	@Override
	public String[] getMessages() {
		// Callers get a copy, so changing the returned array leaves this response unchanged; null
		// stays null.
		return this.messages == null ? null : this.messages.clone();
	}

	/**
	 * Set {@link #messages}.
	 */
	void setMessages(final String... messages) {
		// The array is stored as given, without a copy.
		this.messages = messages;
	}

	/**
	 * Get all messages as text.
	 *
	 * @return All messages as text, where each message starts on a new line.
	 */
	@Override
	public String getMessagesText() {
		final StringBuilder builder = new StringBuilder();

		// A newline goes only between messages, so ["a", "b"] gives "a\nb" and an empty array
		// gives "".
		for (String message : this.messages) {
			if (builder.length() > 0) {
				// Append new line.
				builder.append('\n');
			}

			builder.append(message);
		}

		return builder.toString();
	}

	/**
	 * Get all technical messages as text.
	 *
	 * @return All technical messages as text, where each message starts on a new line.
	 */
	public String getMessagesTechniquesText() {
		final StringBuilder builder = new StringBuilder();

		// Same joining as getMessagesText: no leading or trailing newline.
		for (String message : this.messagesTechniques) {
			if (builder.length() > 0) {
				// Append new line.
				builder.append('\n');
			}

			builder.append(message);
		}

		return builder.toString();
	}

	/**
	 * Get {@link #messagesTechniques}.
	 *
	 * @return Copy of messages techniques, for modification safety.
	 */
	public String[] getMessagesTechniques() {
		return this.messagesTechniques == null ? null : this.messagesTechniques.clone();
	}

	/**
	 * Set {@link #messagesTechniques}.
	 */
	void setMessagesTechniques(final String... messagesTechniques) {
		this.messagesTechniques = messagesTechniques;
	}

	/**
	 * Get {@link #donnees}.
	 */
	@Override
	public T getDonnees() {
		return this.donnees;
	}

	/**
	 * Set {@link #donnees}.
	 */
	void setDonnees(final T donnees) {
		this.donnees = donnees;
	}
}
