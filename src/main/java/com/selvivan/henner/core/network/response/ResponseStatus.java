package com.selvivan.henner.core.network.response;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;

/**
 * Response status.
 */
public enum ResponseStatus {

	/**
	 * Something went well.
	 */
	OK,

	/**
	 * Something went wrong.
	 */
	KO;

	/**
	 * Logan square converter to manage serialisation of enum.
	 */
	public static class ResponseStatusConverter extends StringBasedTypeConverter<ResponseStatus> {
		/**
		 * Delegates to formatStatus so that writing and reading share one string form.
		 */
		@Override
		public String convertToString(final ResponseStatus object) {
			return formatStatus(object);
		}

		@Override
		public ResponseStatus getFromString(final String string) {
			return parseStatus(string);
		}

		/**
		 * Get response status from string.
		 *
		 * @param status Status as string.
		 * @return Status enum equivalent of string.
		 */
		public ResponseStatus parseStatus(final String status) {
			// Matching is exact and case-sensitive on the constant name; an unknown string throws
			// IllegalArgumentException and null throws NullPointerException.
			return ResponseStatus.valueOf(status);
		}

		/**
		 * Convert enum status to string form.
		 *
		 * @param status Status to format as string.
		 * @return Status in its string version.
		 */
		public String formatStatus(final ResponseStatus status) {
			// Gives the constant name, "OK" or "KO", so the result parses back through
			// parseStatus.
			return status.toString();
		}
	}
}
