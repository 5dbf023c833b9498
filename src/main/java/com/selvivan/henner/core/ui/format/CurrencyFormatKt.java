package com.selvivan.henner.core.ui.format;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Writes amounts with their currency.
 */
public final class CurrencyFormatKt {

    private CurrencyFormatKt() {
    }

    /**
     * @return the amount in the currency of this code, in the default locale (e.g. "€1,000.00");
     *         an unknown or missing code gives the number followed by the code
     */
    public static String formatCurrency(float amount, String currencyCode) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        try {
            format.setCurrency(Currency.getInstance(currencyCode));
        } catch (IllegalArgumentException | NullPointerException e) {
            NumberFormat number = NumberFormat.getNumberInstance(Locale.getDefault());
            number.setMinimumFractionDigits(2);
            number.setMaximumFractionDigits(2);
            return currencyCode == null ? number.format(amount) : number.format(amount) + " " + currencyCode;
        }
        return format.format(amount);
    }
}
