/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.common.StringUtils.
 */
package com.ad4screen.sdk.common;

/**
 * String helpers of the SDK.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * The values with the separator between them; a null value is written "null".
     */
    public static String join(String separator, String... values) {
        return String.join(separator, values);
    }
}
