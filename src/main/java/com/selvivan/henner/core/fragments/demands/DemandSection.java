/*
 * Holds only a string resource id per section; the text comes from resources, and values() lists
 * the sections in declared order, from support documents to the third-party card.
 */
package com.selvivan.henner.core.fragments.demands;

import android.support.annotation.StringRes;

import com.selvivan.henner.core.R;

/**
 * Titles of the sections of the "other demands" list.
 */
public enum DemandSection {
    SUPPORT_DOCUMENTS(R.string.demand_section_support_documents),
    ASK_DOCUMENTS(R.string.demand_section_ask_documents),
    INFOS_COMPLAINTS(R.string.demand_section_infos_complaints),
    MORE_SERVICES(R.string.demand_section_more_services),
    TP_CARD(R.string.demand_section_tp_card);

    @StringRes
    private final int titleRes;

    DemandSection(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }
}
