/*
 * Turns one remote transmission view model into the list of Epoxy rows for the screen. The model
 * is set from outside, and each buildModels run decides from its status and flags which of five
 * rows appear. The rows keep a fixed order: advertising, title, activation, mail container and
 * mail. Nothing is built while no model is set.
 */
package com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.selvivan.henner.core.ui.eclaiming.create.activation.model.EclaimingServiceStatus;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.RemoteTransmissionClickListener;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.model.RemoteTransmissionViewModel;

/**
 * Epoxy controller for remote transmission
 */
public final class RemoteTransmissionEpoxyController extends EpoxyController {

    private final RemoteTransmissionClickListener remoteTransmissionClickListener;

    /**
     * Set only through the setter, which just assigns the field and does not start a rebuild.
     */
    private RemoteTransmissionViewModel remoteTransmissionViewModel;

    public RemoteTransmissionEpoxyController(RemoteTransmissionClickListener remoteTransmissionClickListener) {
        this.remoteTransmissionClickListener = remoteTransmissionClickListener;
    }

    public final RemoteTransmissionViewModel getRemoteTransmissionViewModel() {
        return remoteTransmissionViewModel;
    }

    public final void setRemoteTransmissionViewModel(RemoteTransmissionViewModel remoteTransmissionViewModel) {
        this.remoteTransmissionViewModel = remoteTransmissionViewModel;
    }

    @Override
    protected void buildModels() {
        // Reading the field once keeps every condition below checking the same model.
        final RemoteTransmissionViewModel remoteTransmissionViewModel = this.remoteTransmissionViewModel;
        if (remoteTransmissionViewModel != null) {

            // Shown only when the beneficiary has already requested and the status is neither
            // MAIL_ONLY nor PENDING. For example, DISABLED with requested true shows it. The same
            // state after onRemoteTransmissionRequestClick, which sets requested to false, hides
            // it.
            new EclaimingAdvertisingEpoxyModel(remoteTransmissionViewModel.getThreshold(), remoteTransmissionClickListener)
                    .id("EclaimingAdvertisingEpoxyModel")
                    .addIf(remoteTransmissionViewModel.getRemoteTransmissionState() != EclaimingServiceStatus.MAIL_ONLY
                                    && remoteTransmissionViewModel.getRemoteTransmissionState() != EclaimingServiceStatus.PENDING
                                    && remoteTransmissionViewModel.isRequested(),
                            this);

            // The title row is the only one added unconditionally. Like the others, it uses a
            // fixed id so Epoxy can match it across rebuilds.
            new RemoteTransmissionTitleEpoxyModel(remoteTransmissionViewModel.getRemoteTransmissionState(), remoteTransmissionViewModel.getTitle())
                    .id("RemoteTransmissionTitleEpoxyModel")
                    .addTo(this);

            new RemoteTransmissionActivationEpoxyModel(remoteTransmissionClickListener)
                    .id("RemoteTransmissionActivationEpoxyModel")
                    .addIf(remoteTransmissionViewModel.getRemoteTransmissionState() == EclaimingServiceStatus.DISABLED, this);

            // In MAIL_ONLY the container is left out, yet the mail row below still depends only on
            // the mail-requested flag.
            new RemoteTransmissionMailContainerEpoxyModel(remoteTransmissionViewModel, remoteTransmissionClickListener)
                    .id("RemoteTransmissionMailContainerEpoxyModel")
                    .addIf(remoteTransmissionViewModel.getRemoteTransmissionState() != EclaimingServiceStatus.MAIL_ONLY, this);

            new RemoteTransmissionMailEpoxyModel(remoteTransmissionViewModel.getEmail())
                    .id("RemoteTransmissionMailEpoxyModel")
                    .addIf(remoteTransmissionViewModel.isMailRequested(), this);
        }
    }
}
