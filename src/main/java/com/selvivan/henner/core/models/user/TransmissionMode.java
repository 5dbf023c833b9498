package com.selvivan.henner.core.models.user;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;

/**
 * Describes the transmission mode
 */
public enum TransmissionMode {
    /**
     * The constant names are the exact wire codes, since parsing and formatting use name().
     */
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
         * Throws IllegalArgumentException for unknown codes and NullPointerException for null,
         * unlike the BeneficiaryRelationship converter.
         */
        public TransmissionMode parseTransmissionMode(String val) {
            return TransmissionMode.valueOf(val);
        }

        /**
         * A null mode formats as null.
         */
        public String formatTransmissionMode(TransmissionMode transmissionMode) {
            return transmissionMode == null ? null : transmissionMode.name();
        }
    }
}
