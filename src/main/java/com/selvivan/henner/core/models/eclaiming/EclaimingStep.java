package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;

/**
 * Step to go through whilst inserting a new eclaiming demand.
 */
public enum EclaimingStep {
    /**
     * The constants are written in lower camel case because the converter uses their exact names
     * as the JSON strings.
     */
    initialisation,
    enregistrementDonneesAffilie,
    enregistrementDonneesFactures,
    enregistrementDonneesJustificatifs,
    enregistrementDonneesFinales,
    recapitulatif;

    public static class EclaimingStepConverter extends StringBasedTypeConverter {
        @Override
        public String convertToString(Object value) {
            return formatEclaimingStep((EclaimingStep) value);
        }

        @Override
        public Object getFromString(String value) {
            return parseEclaimingStep(value);
        }

        /**
         * Converts any string to a eclaiming step.
         *
         * @param s a string
         * @return a {@link EclaimingStep} for the string
         */
        public EclaimingStep parseEclaimingStep(String s) {
            // Null or unknown input yields null; unlike FormFieldType,
            // there is no fallback constant.
            if (s == null) {
                return null;
            }
            try {
                return EclaimingStep.valueOf(s);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        /**
         * Converts a eclaiming step to a string.
         *
         * @param step an {@link EclaimingStep}
         * @return A string representing the eclaiming step.
         */
        public String formatEclaimingStep(EclaimingStep step) {
            // A null step becomes a null string, which parseEclaimingStep reads back as null.
            return step == null ? null : step.name();
        }

    }
}
