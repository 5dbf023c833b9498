/*
 * Epoxy row that shows the e-claiming advertising. Its third text line states either the formatted
 * threshold or a no-limit message, and its close button forwards to the shared click listener.
 */
package com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.epoxy;

import kotlin.text.StringsKt;

import android.support.constraint.ConstraintLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.RemoteTransmissionClickListener;

public final class EclaimingAdvertisingEpoxyModel extends EpoxyModel<ConstraintLayout> {

    private final String eclaimingThreshold;
    private final RemoteTransmissionClickListener remoteTransmissionClickListener;

    public EclaimingAdvertisingEpoxyModel(String eclaimingThreshold,
                                          RemoteTransmissionClickListener remoteTransmissionClickListener) {
        this.eclaimingThreshold = eclaimingThreshold;
        this.remoteTransmissionClickListener = remoteTransmissionClickListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.ui_eclaiming_advertising;
    }

    @Override
    public void bind(ConstraintLayout view) {
        // A null view is skipped entirely, so no text or listener is set.
        if (view != null) {
            // isBlank treats empty and whitespace-only strings alike, so the presenter's empty
            // threshold selects the no-limit text. Any other threshold string fills the format
            // argument of the row3 string.
            if (StringsKt.isBlank(eclaimingThreshold)) {
                ((TextView) view.findViewById(R.id.tv_eclaiming_advertising_row3)).setText(view.getResources().getString(R.string.eclaiming_advertising_row3_nolimit));
            } else {
                ((TextView) view.findViewById(R.id.tv_eclaiming_advertising_row3)).setText(view.getResources().getString(R.string.eclaiming_advertising_row3, eclaimingThreshold));
            }

            ((ImageButton) view.findViewById(R.id.ib_eclaiming_advertising_close)).setOnClickListener(v -> remoteTransmissionClickListener.onAdvertisingCloseClick());
        }
    }
}
