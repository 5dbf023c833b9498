package com.selvivan.henner.uhcglobal.fragments.resmed;

import com.selvivan.henner.uhcglobal.resmed.NetworkType;

import java.util.ArrayList;
import java.util.List;

/**
 * The network cards of the care-network tab, with the resources that the card grid reads; the
 * values are those of {@link NetworkType}.
 */
public enum CardType {

    Other(NetworkType.Other),
    CarteBlanche(NetworkType.CarteBlanche),
    ResMed(NetworkType.ResMed);

    private final NetworkType networkType;

    CardType(NetworkType networkType) {
        this.networkType = networkType;
    }

    /**
     * @return the cards that the session's authorizations allow, in declaration order
     */
    public static List<CardType> all() {
        List<CardType> cards = new ArrayList<>();
        for (NetworkType type : NetworkType.availableTypes()) {
            cards.add(valueOf(type.name()));
        }
        return cards;
    }

    public int getLabelRes() {
        return networkType.getLabelRes();
    }

    public int getIconRes() {
        return networkType.getIconRes();
    }

    /**
     * @return the card's background colour
     */
    public int getColorRes() {
        return networkType.getBackgroundColorRes();
    }

    /**
     * @return the colour of the card's text
     */
    public int getSelectedColorRes() {
        return networkType.getTextColorRes();
    }
}
