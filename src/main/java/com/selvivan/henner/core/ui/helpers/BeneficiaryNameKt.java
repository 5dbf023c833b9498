package com.selvivan.henner.core.ui.helpers;

public final class BeneficiaryNameKt {

    // Formats as the first name followed by the initial of the last name, e.g. "John D."
    public static final String formatBeneficiaryName(String firstName, String lastName) {
        StringBuilder sb = new StringBuilder();
        sb = sb.append(firstName + " ");
        // The first character of lastName is used, so an empty last name throws and a null one
        // fails.
        sb = sb.append(lastName.charAt(0));
        sb = sb.append(".");
        return sb.toString();
    }
}
