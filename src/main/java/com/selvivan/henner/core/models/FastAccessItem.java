package com.selvivan.henner.core.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.selvivan.henner.core.R;

/**
 * Fast access item enum with its resources.
 */
public enum FastAccessItem {

    /** Pass. */
    HENNER_PASS(R.string.fast_accesses_menu_henner_pass, R.drawable.ic_carte_tp, R.color.title_primary, 0),

    /** TP Card. */
    TP_CARD(R.string.fast_accesses_menu_tp_card, R.drawable.ic_carte_tp, R.color.title_primary, 1),

    /** Network Care. */
    NETWORK_CARE(R.string.fast_accesses_menu_network_care, R.drawable.ic_hors_reseau_authent, R.color.health_primary_four, 2),

    /** Health Book. */
    HEALTH_BOOK(R.string.fast_accesses_menu_health_book, R.drawable.ic_carnet_large, R.color.button_primary, 3),

    /** Showcase. */
    HENNER_SHOWCASE(R.string.fast_accesses_menu_showcase, R.drawable.ic_company_network_logo, R.color.title_primary, 4),

    /** General Terms and Conditions for Adherent. */
    HENNER_CGU_ADHERENT(R.string.fast_accesses_menu_cgu_adherent, R.drawable.ic_contrat, R.color.button_primary, 5),

    /** General Terms and Conditions for Public. */
    HENNER_CGU_PUBLIC(R.string.fast_accesses_menu_cgu_public, R.drawable.ic_contrat, R.color.accent, 6),

    /** Login. */
    LOGIN(R.string.fast_accesses_menu_login, 0, R.color.white, 7);

    /** Item label res. */
    private int labelRes;
    /** Item icon res. */
    private int iconRes;
    /** Item color res. */
    private int colorRes;
    /** Item position. */
    private int position;

    /**
     * Constructor.
     *
     * @param labelRes label resource
     * @param iconRes  icon resource
     * @param colorRes color resource
     * @param position item position
     */
    FastAccessItem(final int labelRes, final int iconRes, final int colorRes, final int position) {
        // Values are Android resource ids; an iconRes of 0, as on LOGIN, marks an item with no
        // icon. HENNER_PASS and TP_CARD share icon and color and differ only by label. Position
        // values follow declaration order, 0 to 7.
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.position = position;
    }

    /**
     * Label getter.
     *
     * @param context context
     * @return item label
     */
    public String getLabel(final Context context) {
        // Resolved in the context's current locale, so the text follows a language change only
        // when called again.
        return context.getString(labelRes);
    }

    /**
     * Icon getter.
     *
     * @param context context
     * @return item icon, or null when the item has none
     */
    public Drawable getIcon(final Context context) {
        // 0 is tested first because it is never a valid resource id and the drawable lookup would
        // fail on it.
        return iconRes == 0 ? null : ContextCompat.getDrawable(context, iconRes);
    }

    /**
     * Color getter.
     *
     * @param context context
     * @return item color
     */
    public int getColor(final Context context) {
        // Returns the resolved color value, not the resource id.
        return ContextCompat.getColor(context, colorRes);
    }
}
