/*
 * Binds a phone contact card. The base class sets the provider name and logo, then a title built
 * from three text fields and a fixed-line number are filled, and each is hidden when blank.
 */
package com.selvivan.henner.uhcglobal.network.holders;

import android.view.View;

import com.selvivan.henner.core.models.hennerpass.HennerPassContact;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.uhcglobal.R;

public class PhoneContactHolder extends HennerPassContactHolder {
    private final CustomFontTextView phoneText;

    public PhoneContactHolder(View itemView) {
        super(itemView);

        phoneText = (CustomFontTextView) itemView.findViewById(R.id.cftv_henner_pass_phone);
    }

    @Override
    public void bind(HennerPassContact item) {
        super.bind(item);
        // Example: subtitle "A", libelle1 null and title "B" give "AB"; when all three are null
        // the result is an empty string, which hides the title view.
        setTextOrHide(getTitleView(), buildPhoneLabel(item));
        // Without coordinates the phone view is hidden directly, because there is no number to
        // pass.
        if (item.getCoordinates() == null) {
            phoneText.setVisibility(View.GONE);
        } else {
            setTextOrHide(phoneText, item.getCoordinates().getTelephoneFixe());
        }
    }

    /**
     * The three texts are joined with no separators; a null one is skipped.
     */
    private String buildPhoneLabel(HennerPassContact item) {
        StringBuilder builder = new StringBuilder();
        builder.append(org.apache.commons.lang3.StringUtils.defaultString(item.getSousTitre()));
        builder.append(org.apache.commons.lang3.StringUtils.defaultString(item.getLibelle1()));
        builder.append(org.apache.commons.lang3.StringUtils.defaultString(item.getTitre()));
        return builder.toString();
    }
}
