/*
 * Static entry point that writes an amount with its currency, passing every call on to
 * CurrencyFormatter.
 */
package com.selvivan.henner.core.ui.format;

import com.selvivan.henner.core.utils.CurrencyFormatter;

/**
 * Writes amounts with their currency.
 */
public final class CurrencyFormatKt {

    /**
     * Private so that the class is used only through its static method.
     */
    private CurrencyFormatKt() {
    }

    /**
     * @return the amount in the currency of this code, in the default locale (e.g. "€1,000.00");
     *         an unknown or missing code gives the number followed by the code
     */
    public static String formatCurrency(float amount, String currencyCode) {
        // The formatting and the fallback for an unknown code both come from CurrencyFormatter.
        return CurrencyFormatter.formatCurrency(amount, currencyCode);
    }
}
