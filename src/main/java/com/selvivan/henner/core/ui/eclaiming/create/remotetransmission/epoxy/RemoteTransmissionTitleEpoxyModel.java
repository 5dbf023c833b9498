/*
 * Shows the remote transmission section title, choosing its text appearance from the service
 * status. PENDING gets the primary title style, and any other status, including null, gets the
 * accent style.
 */
package com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.epoxy;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.TextViewCompat;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.create.activation.model.EclaimingServiceStatus;

/**
 * Remote transmission
 */
public final class RemoteTransmissionTitleEpoxyModel extends EpoxyModel<ConstraintLayout> {

    private final EclaimingServiceStatus remoteTransmissionState;
    private final String title;

    public RemoteTransmissionTitleEpoxyModel(EclaimingServiceStatus remoteTransmissionState, String title) {
        this.remoteTransmissionState = remoteTransmissionState;
        this.title = title;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_remote_transmission_title;
    }

    @Override
    public void bind(ConstraintLayout view) {
        if (view != null) {
            int textStyle = remoteTransmissionState == EclaimingServiceStatus.PENDING ? R.style.HennerTextSourceSansProSemiBoldItalicAppearance_16_TitlePrimary
                : R.style.HennerTextSourceSansProSemiBoldItalicAppearance_16_TextEclaimingAccent;

            ((TextView) view.findViewById(R.id.tv_remote_transmission_title)).setText(title);
            // The text appearance restyles font, size and colour from the style resource but keeps
            // the title text already set.
            TextViewCompat.setTextAppearance((TextView) view.findViewById(R.id.tv_remote_transmission_title), textStyle);
        }
    }
}
