/*
 * Epoxy row offering to activate remote transmission. Binding sets its action label and a trailing
 * arrow icon, and a tap anywhere on the row asks the listener to request remote transmission.
 */
package com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.epoxy;

import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.RemoteTransmissionClickListener;

/**
 * Remote transmission Epoxy Model
 */
public final class RemoteTransmissionActivationEpoxyModel extends EpoxyModel<ConstraintLayout> {

    private final RemoteTransmissionClickListener remoteTransmissionClickListener;

    public RemoteTransmissionActivationEpoxyModel(RemoteTransmissionClickListener remoteTransmissionClickListener) {
        this.remoteTransmissionClickListener = remoteTransmissionClickListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_remote_transmission_button;
    }

    @Override
    public void bind(ConstraintLayout view) {
        // Binding is skipped for a null view. The drawable arguments are start, top, end and
        // bottom, which places the arrow at the end of the label.
        if (view != null) {
            ((TextView) view.findViewById(R.id.tv_remote_transmission_action)).setText(view.getContext().getString(R.string.remote_transmission_activate));

            ((TextView) view.findViewById(R.id.tv_remote_transmission_action)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_fleche_droite_blue, 0);
            // The listener is set on the whole layout, not just the label, so the entire row is
            // clickable.
            view.setOnClickListener(v -> remoteTransmissionClickListener.onRemoteTransmissionRequestClick());
        }
    }
}
