/*
 * Binds a partner's name and type label into the header row shown above the partner list.
 */
package com.selvivan.henner.uhcglobal.network.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvivan.henner.core.models.resMed.ResMedPartner;
import com.selvivan.henner.uhcglobal.R;

/**
 * Header of the partner list for the network partner shown first when the area has no network
 * station: its name, with its title, and its type.
 */
public class ResMedPartnerHeaderHolder extends RecyclerView.ViewHolder {
    private final TextView nameText;
    private final TextView typeText;

    public ResMedPartnerHeaderHolder(View view, Context context) {
        super(view);
        this.nameText = (TextView) view.findViewById(R.id.cftv_resmed_partner_header_name);
        this.typeText = (TextView) view.findViewById(R.id.cftv_resmed_partner_header_type);
    }

    /**
     * Example: title "Dr" gives "Dr " followed by the name. A null or empty title leaves the name
     * alone, while a title made only of spaces is still put in front.
     */
    public void bind(ResMedPartner partner) {
        // A title is put before the name, as on the partner cards.
        nameText.setText(TextUtils.isEmpty(partner.getTitle()) ? partner.getName() : partner.getTitle() + " " + partner.getName());
        // A null label shows as empty text.
        typeText.setText(partner.getTypeLabel());
    }
}
