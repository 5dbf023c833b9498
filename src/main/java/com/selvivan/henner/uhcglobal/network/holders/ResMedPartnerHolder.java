/*
 * Network-care card holder that fills ResMedPartner items itself and passes every other item to
 * the base class bind.
 */
package com.selvivan.henner.uhcglobal.network.holders;

import android.view.View;

import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.resMed.ResMedPartner;
import com.selvivan.henner.core.views.cards.NetworkCareCardViewHolder;
import com.selvivan.henner.core.views.listeners.ConfirmListener;

public class ResMedPartnerHolder extends NetworkCareCardViewHolder {
    public ResMedPartnerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object item, ConfirmListener listener) {
        if (item instanceof ResMedPartner) {
            ResMedPartner partnerItem = (ResMedPartner) item;

            // Unlike ResMedCardHolder, the name is shown without a title prefix.
            setName(partnerItem.getName());
            setWork(partnerItem.getTypeLabel());

            // Missing coordinates clear the address, so a recycled card shows no earlier text.
            if (partnerItem.getCoordinates() != null) {
                setAddress(partnerItem.getCoordinates().getFullAddress());
            } else {
                setAddress("");
            }

            // Favourites need an owner id; without one the box is disabled and hidden. With one,
            // the state comes from the session, and the base class's createFavouriteListener
            // handles clicks with the given ConfirmListener.
            if (SessionManager.getInstance().getOwnerId() == null) {
                getFavouriteCheckBox().setEnabled(false);
                getFavouriteCheckBox().setVisibility(View.GONE);
            } else {
                getFavouriteCheckBox().setChecked(SessionManager.getInstance().hasPartner(partnerItem));
                getFavouriteCheckBox().setOnClickListener(createFavouriteListener(partnerItem, listener));
            }
        } else {
            super.bind(item, listener);
        }
    }
}
