/*
 * Lists three mode codes and a converter between code strings and constants that User's JSON
 * mapper uses. Unlike a converter with a fallback constant, reading here can yield null.
 */
package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;

/**
 * Describes the transmission mode
 */
public enum TransmissionMode {
    COU, SMS, MAI;

    public static class TransmissionModeConverter extends StringBasedTypeConverter<TransmissionMode> {
        @Override
        public TransmissionMode getFromString(String string) {
            return parseTransmissionMode(string);
        }

        @Override
        public String convertToString(TransmissionMode object) {
            return formatTransmissionMode(object);
        }

        /**
         * Returns null for null or unknown codes.
         */
        public TransmissionMode parseTransmissionMode(String val) {
            if (val == null) {
                return null;
            }
            try {
                // valueOf is case-sensitive, so "SMS" gives SMS while "sms" throws and is caught.
                return TransmissionMode.valueOf(val);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        public String formatTransmissionMode(TransmissionMode transmissionMode) {
            // Example: MAI is written as "MAI", so every known code round-trips unchanged.
            return transmissionMode == null ? null : transmissionMode.name();
        }
    }
}
