/*
 * Maps each partner category to a fixed numeric code and a string resource, and supplies the
 * LoganSquare converter that reads and writes the category as that code in text form, so the JSON
 * carries "6" where the model holds DENTIST.
 */
package com.selvivan.henner.core.models.resMed;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;
import com.selvivan.henner.core.R;

public enum PartnerType {
    HOSPITAL(R.string.resmed_partner_type_hospital, 1),
    MEDICAL_SALES(R.string.resmed_partner_type_medical_sales, 2),
    HEALTH_CENTER(R.string.resmed_partner_type_health_center, 3),
    DOCTOR(R.string.resmed_partner_type_doctor, 4),
    PARAMEDICAL_PROFESSION(R.string.resmed_partner_type_paramedical_professions, 5),
    DENTIST(R.string.resmed_partner_type_dentist, 6),
    MEDICAL_IMAGING(R.string.resmed_partner_type_medical_imaging, 7),
    NETWORK(R.string.resmed_partner_type_network, 8),
    VARIOUS(R.string.resmed_partner_type_various, 9),
    PHARMACY(R.string.resmed_partner_type_pharmacy, 10);

    private final int labelResId;
    /**
     * Wire value for the category, distinct for each constant; fromCode and toCode both rely on
     * it, so renumbering a constant changes what existing JSON means.
     */
    private final int code;

    PartnerType(final int labelResId, final int code) {
        this.labelResId = labelResId;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static class PartnerTypeConverter extends StringBasedTypeConverter {

        @Override
        public String convertToString(final Object object) {
            return toCode((PartnerType) object);
        }

        @Override
        public Object getFromString(final String string) {
            return fromCode(string);
        }

        /**
         * Scans the ten constants in declaration order and compares each code with the parsed
         * string, e.g. "3" gives HEALTH_CENTER and "42" gives null; a non-numeric string makes
         * Integer.parseInt throw NumberFormatException.
         */
        public PartnerType fromCode(final String code) {
            for (PartnerType type : PartnerType.values()) {
                if (type.code == Integer.parseInt(code)) {
                    return type;
                }
            }
            return null;
        }

        public String toCode(final PartnerType type) {
            // Null passes through as null; otherwise the code is written in decimal, e.g. PHARMACY
            // becomes "10".
            return type == null ? null : String.valueOf(type.getCode());
        }
    }
}
