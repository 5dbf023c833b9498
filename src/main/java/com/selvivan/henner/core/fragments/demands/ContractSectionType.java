/*
 * Holds one title string resource per variant of the card return section: one title covering both
 * the third-party-payment card and the Henner pass, one for the pass alone.
 */
package com.selvivan.henner.core.fragments.demands;

import android.support.annotation.StringRes;

import com.selvivan.henner.core.R;

/**
 * Titles of the section that holds the return of the third-party-payment card and of the Henner
 * pass.
 */
public enum ContractSectionType {
    TP_CARD_HENNER_PASS(R.string.contract_section_type_tp_card_henner_pass),
    HENNER_PASS(R.string.contract_section_type_henner_pass);

    @StringRes
    private final int titleRes;

    ContractSectionType(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }
}
