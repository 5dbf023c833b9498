/*
 * A text row saying that statements for claims by post go to the member's e-mail address, filled
 * into a string template.
 */
package com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.epoxy;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;

/**
 * How claims by post are refunded: the statements go to the member's e-mail address.
 */
public final class RemoteTransmissionMailEpoxyModel extends EpoxyModel<TextView> {

    private final String email;

    public RemoteTransmissionMailEpoxyModel(String email) {
        this.email = email;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_eclaiming_text;
    }

    @Override
    public void bind(TextView view) {
        super.bind(view);
        // A null address is passed as an empty string, so the formatted text never shows "null".
        view.setText(view.getResources().getString(R.string.remote_transmission_mail_info, email != null ? email : ""));
    }
}
