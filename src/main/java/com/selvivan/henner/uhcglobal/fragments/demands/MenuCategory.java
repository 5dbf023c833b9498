package com.selvivan.henner.uhcglobal.fragments.demands;

import com.selvivan.henner.uhcglobal.demands.DemandType;

/**
 * The tiles of the demands grid, in the order the grid shows them, with the resources that the
 * grid reads; the values are those of {@link DemandType} (0 means none).
 */
public enum MenuCategory {

    MANAGE_CONTRACT(DemandType.MANAGE_CONTRACT),
    HOSPITAL_HELP(DemandType.HOSPITAL_HELP),
    OTHER_DEMANDS(DemandType.OTHER_DEMANDS),
    NEW_MESSAGE(DemandType.NEW_MESSAGE),
    ECLAIMING(DemandType.ECLAIMING),
    FREE_REQUEST(DemandType.FREE_REQUEST);

    private final DemandType demandType;

    MenuCategory(DemandType demandType) {
        this.demandType = demandType;
    }

    public int getTitleRes() {
        return demandType.getLabelRes();
    }

    public int getIconRes() {
        return demandType.getIconRes();
    }

    public int getBackgroundRes() {
        return demandType.getColorRes();
    }
}
