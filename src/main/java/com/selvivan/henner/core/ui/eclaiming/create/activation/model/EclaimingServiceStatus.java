/*
 * Maps each eclaiming service status to the short code found in beneficiary data, and the
 * Companion looks a status up by that code.
 */
package com.selvivan.henner.core.ui.eclaiming.create.activation.model;

public enum EclaimingServiceStatus {

    MAIL_ONLY("IMP"),

    ENABLED("O"),

    DISABLED("N"),

    PENDING("MAJ");

    public static final Companion Companion = new Companion();

    private final String value;

    EclaimingServiceStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }


    public static final class Companion {

        private Companion() {
            // Hidden
        }

        /**
         * Compares codes exactly and case-sensitively, returning the first match, or null for
         * unknown or null input; for example "O" gives ENABLED, while "o" gives null.
         */
        public EclaimingServiceStatus fromString(String str) {
            EclaimingServiceStatus serviceStatus = null;
            for (EclaimingServiceStatus status : values()) {
                if (status.getValue().equals(str)) {
                    serviceStatus = status;
                    break;
                }
            }
            return serviceStatus;
        }
    }
}
