/*
 * Rejects empty text first, then requires the whole string to match Android's built-in email
 * address pattern.
 */
package com.selvivan.henner.core.ui.eclaiming.create.email;

import android.util.Patterns;

public final class EmailValidationKt {
    public static final boolean isEmailValid(String str) {
        CharSequence charSequence = (CharSequence) str;
        return !(charSequence.length() == 0) && Patterns.EMAIL_ADDRESS.matcher(charSequence).matches();
    }
}
