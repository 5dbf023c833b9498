/*
 * Lists the answer kinds and supplies a converter so that LoganSquare reads and writes the type as
 * its constant name.
 */
package com.selvivan.henner.core.models.eclaiming;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;

/**
 * Kind of answer that a sub-question of the e-claim question step expects.
 */
public enum EclaimingQuestionType {
    SWITCH,
    DATE,
    TEXT_AREA,
    FILE;

    public static class EclaimingSubQuestionTypeConverter extends StringBasedTypeConverter<EclaimingQuestionType> {
        @Override
        public String convertToString(EclaimingQuestionType value) {
            return value == null ? null : value.name();
        }

        @Override
        public EclaimingQuestionType getFromString(String value) {
            // valueOf needs the exact constant name, case included, and any other string throws
            // IllegalArgumentException. Null maps to null in both directions.
            return value == null ? null : EclaimingQuestionType.valueOf(value);
        }
    }
}
