/*
 * Picks the status icon drawable for a refund from its two-letter status code, with a transparent
 * drawable as the fallback. The method is static and keeps no state.
 */
package com.selvivan.henner.core.ui.refund.list.status;

import android.util.Log;

import com.selvivan.henner.core.R;

public final class RefundStatusIcons {

    public static int getStatusDrawable(String statusCode) {
        int drawableId = R.drawable.transparent;
        // statusCode must not be null, because a switch on a String throws NullPointerException
        // for null. Both the AD branch and the default branch only log and keep the transparent
        // fallback, so an unmatched code still returns a usable resource id.
        switch (statusCode) {
            case "AT":
                drawableId = R.drawable.ic_en_attente_de_traitement;
                break;
            case "EC":
                drawableId = R.drawable.ic_en_cours_de_traitement;
                break;
            case "TR":
                drawableId = R.drawable.ic_traite;
                break;
            case "EJ":
                drawableId = R.drawable.ic_attente_pj;
                break;
            case "UG":
                drawableId = R.drawable.ic_prise_charge_ug;
                break;
            case "ES":
                drawableId = R.drawable.bloc_autre;
                break;
            case "AD":
                Log.w("henner.refund", "Unknown AD status code");
                break;
            default:
                Log.e("henner.refund", "Unknown status code: " + statusCode);

        }
        return drawableId;
    }
}
