package com.selvivan.henner.core.fragments.info.epoxy;

import kotlin.text.StringsKt;

public final class PhoneFormatKt {

    // numbers written with a "+" lose their "(0)" trunk prefix
    public static final String formatPhoneNumber(String $receiver) {
        String result;
        // Only numbers that contain "+" lose their "(0)", so a national number such as "(0)1 23"
        // is left unchanged.
        if(StringsKt.b((CharSequence)$receiver, (CharSequence)"+", false, 2, (Object)null)) {
            result = StringsKt.a($receiver, "(0)", "", false, 4, (Object)null);
        } else {
            result = $receiver;
        }

        return result;
    }
}
