/*
 * Builds the mail-only screen's list in Epoxy from one stored view model. The setter only saves
 * it, and buildModels then emits a title row marked with the MAIL_ONLY status, followed by the
 * address row. Each row has a fixed id, so each rebuild diffs the same two models and updates them
 * in place.
 */
package com.selvivan.henner.core.ui.eclaiming.create.mailonly.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.selvivan.henner.core.ui.eclaiming.create.activation.model.EclaimingServiceStatus;
import com.selvivan.henner.core.ui.eclaiming.create.mailonly.model.EclaimingMailOnlyViewModel;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.epoxy.RemoteTransmissionTitleEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.details.pending.epoxy.SecondAndThirdStepsEpoxyModel;

/**
 * The mail only screen: its title, then the management unit's address where to post the claim.
 */
public final class EclaimingMailOnlyEpoxyController extends EpoxyController {

    private EclaimingMailOnlyViewModel eclaimingMailOnlyViewModel;

    /**
     * Only stores the view model; a model build must follow.
     */
    public void setEclaimingMailOnlyViewModel(EclaimingMailOnlyViewModel eclaimingMailOnlyViewModel) {
        this.eclaimingMailOnlyViewModel = eclaimingMailOnlyViewModel;
    }

    @Override
    protected void buildModels() {
        // Read into a local once, so both rows come from the same view model; with nothing set
        // yet, the list stays empty.
        EclaimingMailOnlyViewModel viewModel = eclaimingMailOnlyViewModel;
        if (viewModel == null) {
            return;
        }
        new RemoteTransmissionTitleEpoxyModel(EclaimingServiceStatus.MAIL_ONLY, viewModel.getTitle())
                .id("RemoteTransmissionTitleEpoxyModel")
                .addTo(this);
        new SecondAndThirdStepsEpoxyModel(viewModel.getAddress())
                .id("SecondAndThirdStepsEpoxyModel")
                .addTo(this);
    }
}
