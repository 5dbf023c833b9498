/*
 * Looks up country labels by linear search over a list of reference-table countries that is fixed
 * at construction.
 */
package com.selvivan.henner.core.ui.modelmapper;

import com.selvivan.henner.core.models.referenceTable.Country;

import java.util.Collections;
import java.util.List;

/**
 * Gives the label of a country from its code, through the countries of the reference table.
 */
public final class CountryCodeMapper {

    private final List<Country> countries;

    public CountryCodeMapper(List<Country> countries) {
        // A null list becomes empty, so every lookup then returns the code itself.
        this.countries = countries != null ? countries : Collections.<Country>emptyList();
    }

    /**
     * @return the label of the country of this code; the code itself when it is unknown, "" for
     *         no code
     */
    public String getCountryLabel(String countryCode) {
        if (countryCode == null) {
            return "";
        }
        for (Country country : countries) {
            // A matching country with a null label is skipped, so the search goes on and may end
            // by returning the code.
            if (countryCode.equals(country.getCode()) && country.getLabel() != null) {
                return country.getLabel();
            }
        }
        return countryCode;
    }
}
