/*
 * Lists the healthcare network choices. Each choice pairs a label shared with NetworkCareType with
 * an icon and a background and text color pair; availableTypes filters them by the session's
 * authorizations.
 */
package com.selvivan.henner.uhcglobal.resmed;

import com.selvivan.henner.core.fragments.networkcare.NetworkCareType;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.uhcglobal.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum NetworkType {

    /**
     * Other uses a white background with blue text, the reverse of the other two.
     */
    Other(NetworkCareType.Other.getLabelRes(), R.drawable.france, R.color.white, R.color.windows_blue),
    CarteBlanche(NetworkCareType.CarteBlanche.getLabelRes(), R.drawable.france_blanc, R.color.windows_blue, R.color.white),
    ResMed(NetworkCareType.ResMed.getLabelRes(), R.drawable.monde, R.color.windows_blue, R.color.white);

    private int labelRes;
    private int iconRes;
    private int backgroundColorRes;
    private int textColorRes;

    NetworkType(int labelRes, int iconRes, int backgroundColorRes, int textColorRes) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.backgroundColorRes = backgroundColorRes;
        this.textColorRes = textColorRes;
    }

    /**
     * Starts from all three in declaration order and drops those the session does not allow.
     * Without refund authorization, Other and CarteBlanche are removed; without care
     * authorization, ResMed is removed. For example, refund allowed with care refused gives
     * [Other, CarteBlanche], and both refused gives an empty list.
     */
    public static List<NetworkType> availableTypes() {
        ArrayList<NetworkType> list = new ArrayList<>(Arrays.asList(values()));
        if (!SessionManager.getInstance().hasRefundAuthorization()) {
            list.remove(Other);
            list.remove(CarteBlanche);
        }
        if (!SessionManager.getInstance().hasCareAuthorization()) {
            list.remove(ResMed);
        }
        return list;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    public int getTextColorRes() {
        return textColorRes;
    }
}
