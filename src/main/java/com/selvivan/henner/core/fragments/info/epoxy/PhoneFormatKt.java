/*
 * Normalises phone numbers before they are dialed.
 */
package com.selvivan.henner.core.fragments.info.epoxy;

import kotlin.text.StringsKt;

public final class PhoneFormatKt {

    // numbers written with a "+" lose their "(0)" trunk prefix
    public static final String formatPhoneNumber(String $receiver) {
        String result;
        // The match is case-sensitive, though that is moot for "+". A number without "+", such as
        // "01 (0)23", is returned unchanged.
        if(StringsKt.contains((CharSequence)$receiver, (CharSequence)"+", false)) {
            result = StringsKt.replace($receiver, "(0)", "", false);
        } else {
            result = $receiver;
        }

        return result;
    }
}
