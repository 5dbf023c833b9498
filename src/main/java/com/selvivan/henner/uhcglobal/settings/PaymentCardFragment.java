/*
 * Contract details screen in which hideLastPayment defers to the parent when the session has optic
 * authorization; otherwise it hides the last-payment card itself by setting it to GONE.
 */
package com.selvivan.henner.uhcglobal.settings;

import android.support.v7.widget.CardView;
import android.view.View;

import com.selvivan.henner.core.fragments.settings.ContractDetailsFragment;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.uhcglobal.R;

public class PaymentCardFragment extends ContractDetailsFragment {

    @Override
    protected void hideLastPayment(){
        if (SessionManager.getInstance().hasOpticAuthorization()) {
            super.hideLastPayment();
        } else {
            CardView lastPaymentCardView = (CardView) rootView.findViewById(R.id.cv_last_payment);
            lastPaymentCardView.setVisibility(View.GONE);
        }
    }

}
