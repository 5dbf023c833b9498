package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;

/**
 * Enum type for the different input type to use with the field.
 */
public enum FormFieldType {
    /** An input text on multiple lines */
    TEXTAREA("editText"),
    /** A date picker to add a date */
    DATE("datePicker"),
    /** No definition */
    NULL("null"),
    /** A picker for a file */
    FILE("textView");

    /**
     * Set but never read here; the converter uses name(), not this label.
     */
    private final String label;

    private FormFieldType(String label) {
        this.label = label;
    }

    /**
     * Maps the constants by their Java names, such as TEXTAREA, rather than by their labels.
     */
    public static class FormFieldTypeConverter extends StringBasedTypeConverter {
        @Override
        public String convertToString(Object value) {
            return formatFormFieldType((FormFieldType) value);
        }

        @Override
        public Object getFromString(String value) {
            return parseFormFieldType(value);
        }

        /**
         * Converts any string to a form field type.
         *
         * @param s a string
         * @return a {@link FormFieldType} for the string
         */
        public FormFieldType parseFormFieldType(String s) {
            // Only a null input maps to NULL; the text "null" fails in valueOf, because the
            // constant's name is NULL, not null.
            if (s == null) {
                return NULL;
            }
            // An unknown or wrongly cased string throws IllegalArgumentException.
            return FormFieldType.valueOf(s);
        }

        /**
         * Converts a form field type to a string.
         *
         * @param formField an {@link FormFieldType}
         * @return A string representing the form field type.
         */
        public String formatFormFieldType(FormFieldType formField) {
            // NULL and null both give a null string, so NULL survives a round trip as null and
            // then parses back to NULL.
            return formField == null || formField == NULL ? null : formField.name();
        }
    }
}
