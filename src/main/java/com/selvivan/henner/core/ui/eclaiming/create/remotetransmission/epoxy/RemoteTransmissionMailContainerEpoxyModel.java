/*
 * Renders the mail-only remote transmission row as an Epoxy model. Bind sets the row's label, then
 * shows an up or down arrow at its end depending on whether the view model reports a mail request.
 * A click notifies the listener and flips a locally held flag, then redraws the arrow so it
 * matches without a rebind. The flag is read again from the view model on every bind, so a rebind
 * replaces any state toggled by clicks.
 */
package com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.epoxy;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.model.RemoteTransmissionViewModel;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.RemoteTransmissionClickListener;

/**
 * Remote transmission
 */
public final class RemoteTransmissionMailContainerEpoxyModel extends EpoxyModel<ConstraintLayout> {

    private final RemoteTransmissionViewModel remoteTransmissionViewModel;

    private final RemoteTransmissionClickListener remoteTransmissionClickListener;

    /**
     * Tracks whether the mail refund information is open. It is seeded in bind, flipped by each
     * click, and read only to choose the arrow.
     */
    private boolean mailRefundInformationShowed;

    public RemoteTransmissionMailContainerEpoxyModel(
        RemoteTransmissionViewModel remoteTransmissionViewModel,
        RemoteTransmissionClickListener remoteTransmissionClickListener) {

        this.remoteTransmissionViewModel = remoteTransmissionViewModel;
        this.remoteTransmissionClickListener = remoteTransmissionClickListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_remote_transmission_button;
    }

    @Override
    public void bind(ConstraintLayout view) {
        if (view != null) {
            ((TextView) view.findViewById(R.id.tv_remote_transmission_action)).setText(view.getContext().getString(R.string.remote_transmission_item_mail_only_title));

            // Re-reading the view model here means a recycled view starts from the model state,
            // not from an earlier click.
            mailRefundInformationShowed = remoteTransmissionViewModel.isMailRequested();
            setDrawableEnd(view, mailRefundInformationShowed);

            // The listener is called before the flag flips. The arrow then shows the new state:
            // for example, false becomes true and the up arrow appears.
            view.setOnClickListener(v -> {
                remoteTransmissionClickListener.onMailRefundRequestClick();

                mailRefundInformationShowed = !mailRefundInformationShowed;
                setDrawableEnd(v, mailRefundInformationShowed);
            });
        }
    }

    // Arrow up while the information is shown, arrow down otherwise
    private void setDrawableEnd(View view, boolean isOpen) {
        // The drawable goes in the end slot, which follows layout direction, so it sits on the
        // right in left-to-right text and on the left in right-to-left text.
        Integer res = R.drawable.ic_fleche_haut;
        if (!isOpen) res = null;
        if (res == null) res = R.drawable.ic_fleche_bas;
        ((TextView) view.findViewById(R.id.tv_remote_transmission_action)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0);
    }
}
