/*
 * Account header holder that shows the rl_hennerpass block when the layout has one, and shows the
 * TP card layout only for sessions with dental authorization.
 */
package com.selvivan.henner.uhcglobal.network.holders;

import android.view.View;
import android.widget.RelativeLayout;

import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.views.cards.AccountViewHolder;
import com.selvivan.henner.uhcglobal.R;

public class HennerPassHeaderHolder extends AccountViewHolder {
    private final RelativeLayout hennerPassLayout;

    public HennerPassHeaderHolder(View itemView) {
        super(itemView);
        this.hennerPassLayout = (RelativeLayout) itemView.findViewById(R.id.rl_hennerpass);

        // The layout may lack this block; findViewById then returns null and the step is skipped.
        if (this.hennerPassLayout != null) {
            this.hennerPassLayout.setVisibility(View.VISIBLE);
        }

        // Checked once, when the holder is built, so the visibility does not follow later changes
        // to the session.
        if (SessionManager.getInstance().hasDentalAuthorization()) {
            getTpCardLayout().setVisibility(View.VISIBLE);
        } else {
            getTpCardLayout().setVisibility(View.GONE);
        }
    }

    public RelativeLayout getHennerPassLayout() {
        return hennerPassLayout;
    }
}
