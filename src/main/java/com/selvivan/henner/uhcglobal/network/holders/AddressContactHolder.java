/*
 * Binds an address-style contact card. The base class sets the provider name and logo, then the
 * subtitle, the title and four coordinate fields are filled, and each view is hidden when its text
 * is blank.
 */
package com.selvivan.henner.uhcglobal.network.holders;

import android.view.View;

import com.selvivan.henner.core.models.hennerpass.HennerPassContact;
import com.selvivan.henner.core.views.widgets.CustomFontTextView;
import com.selvivan.henner.uhcglobal.R;

public class AddressContactHolder extends HennerPassContactHolder {
    private final CustomFontTextView addressText;
    private final CustomFontTextView confirmText;
    private final CustomFontTextView callText;
    private final CustomFontTextView orText;
    private final CustomFontTextView faxText;

    public AddressContactHolder(View view) {
        super(view);
        this.addressText = (CustomFontTextView) view.findViewById(R.id.cftv_henner_pass_address);
        this.confirmText = (CustomFontTextView) view.findViewById(R.id.cftv_henner_pass_confirm);
        this.callText = (CustomFontTextView) view.findViewById(R.id.cftv_henner_pass_call_text);
        this.orText = (CustomFontTextView) view.findViewById(R.id.cftv_henner_pass_or_text);
        this.faxText = (CustomFontTextView) view.findViewById(R.id.cftv_henner_pass_fax_text);
    }

    @Override
    public void bind(HennerPassContact item) {
        // The base bind runs first, so the provider name and logo are set before the fields of
        // this card.
        super.bind(item);
        setTextOrHide(confirmText, item.getSousTitre());
        // The title goes into the base class's title view through getTitleView, because that field
        // is private there.
        setTextOrHide(getTitleView(), item.getTitre());
        // Without details, the detail views are hidden.
        if (item.getCoordinates() != null) {
            setTextOrHide(addressText, item.getCoordinates().getFullAddress());
            setTextOrHide(callText, item.getCoordinates().getTelephoneFixe());
            // The e-mail address is shown in orText.
            setTextOrHide(orText, item.getCoordinates().getEmail());
            setTextOrHide(faxText, item.getCoordinates().getFax());
        } else {
            // Passing null hides each view, so no text from an earlier binding of a recycled
            // holder stays visible.
            setTextOrHide(addressText, null);
            setTextOrHide(callText, null);
            setTextOrHide(orText, null);
            setTextOrHide(faxText, null);
        }
    }
}
