/*
 * Formats amounts with a currency taken from its ISO 4217 code. Whenever the JDK does not know the
 * code, or it is null, it falls back to a plain two-decimal number followed by the raw code.
 */
package com.selvivan.henner.core.utils;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Writes amounts in their currency.
 */
public final class CurrencyFormatter {

    private CurrencyFormatter() {
    }

    /**
     * @return a format of the default locale for the currency of this ISO 4217 code, e.g. "€1.50";
     *         with an unknown or missing code, a two-decimal number format
     */
    public static NumberFormat getCurrencyFormat(String currencyCode) {
        try {
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
            format.setCurrency(Currency.getInstance(currencyCode));
            return format;
        } catch (IllegalArgumentException | NullPointerException e) {
            // Reached when Currency.getInstance throws: IllegalArgumentException for an unknown
            // code, NullPointerException for null.
            NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return format;
        }
    }

    /**
     * @return the amount with its currency; an unknown code is written after the number
     */
    public static String formatCurrency(float amount, String currencyCode) {
        NumberFormat format = getCurrencyFormat(currencyCode);
        String text = format.format(amount);
        // The fallback number format may still carry the locale's own currency, so the code is
        // compared as well: with "XYZ" the digits come out plain and " XYZ" is appended.
        if (format.getCurrency() == null || !format.getCurrency().getCurrencyCode().equals(currencyCode)) {
            return currencyCode == null ? text : text + " " + currencyCode;
        }
        return text;
    }

    /**
     * @return an already formatted number followed by the symbol of its currency (or the code of
     *         an unknown one)
     */
    public static String formatNumber(String number, String currencyCode) {
        try {
            // In locales that have no symbol for the currency, getSymbol returns its code.
            return number + " " + Currency.getInstance(currencyCode).getSymbol(Locale.getDefault());
        } catch (IllegalArgumentException | NullPointerException e) {
            return currencyCode == null ? number : number + " " + currencyCode;
        }
    }
}
