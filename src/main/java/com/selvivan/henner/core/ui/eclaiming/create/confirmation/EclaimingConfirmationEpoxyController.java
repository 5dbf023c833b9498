/*
 * Builds the Epoxy list for the claim confirmation screen from an EclaimingConfirmationViewModel.
 * The list holds a header, an exceeding-amount notice, step titles, either a collapsed invoice
 * summary or per-invoice details with a refund-details link, and a footer with done and create
 * buttons. The three Function0 callbacks from the constructor go straight into the models that
 * trigger them. The areInvoicesDisplayed flag switches between the collapsed and expanded invoice
 * sections. setModel and setShowCountry only store values, so a model build must be requested
 * afterwards for the list to reflect them.
 */
package com.selvivan.henner.core.ui.eclaiming.create.confirmation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.ui.eclaiming.common.epoxy.FirstStepEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.common.epoxy.LastStepTitleEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.common.model.EclaimingInvoiceViewModel;
import com.selvivan.henner.core.ui.eclaiming.create.confirmation.epoxy.ConfirmationButtonFooterEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.create.confirmation.epoxy.ExceedingInfoEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.create.confirmation.epoxy.TitleOnlyHeaderModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.epoxy.DisplayInvoiceEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.epoxy.DisplayRefundDetailsEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.epoxy.InvoiceDetailsEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.listener.EclaimingDisplayInvoiceListener;
import com.selvivan.henner.core.ui.eclaiming.details.pending.epoxy.SecondAndThirdStepsEpoxyModel;

public final class EclaimingConfirmationEpoxyController extends EpoxyController {
    /**
     * Starts false and is set true only by displayInvoiceListener. Nothing here resets it, so once
     * expanded the invoices stay expanded for the life of this controller.
     */
    private boolean areInvoicesDisplayed;
    private final EclaimingDisplayInvoiceListener displayInvoiceListener;
    private EclaimingConfirmationViewModel model;
    private final Function0<Unit> onCreateClicked;
    private final Function0<Unit> onDisplayFileClick;
    private final Function0<Unit> onDoneClicked;
    private final Resources resources;
    private boolean showCountry;

    public final Resources getResources() {
        return this.resources;
    }

    public EclaimingConfirmationEpoxyController(Resources resources, Function0<Unit> onDisplayFileClick, Function0<Unit> onDoneClicked, Function0<Unit> onCreateClicked) {
        super();
        this.resources = resources;
        this.onDisplayFileClick = onDisplayFileClick;
        this.onDoneClicked = onDoneClicked;
        this.onCreateClicked = onCreateClicked;
        // Country is shown in invoice details by default until setShowCountry(false) is called and
        // models are rebuilt.
        this.showCountry = true;
        // Expands the invoice list and rebuilds the models
        this.displayInvoiceListener = new EclaimingDisplayInvoiceListener() {
            @Override
            public void onInvoiceClick() {
                // The flag is set before requesting the build so that the next buildModels call
                // takes the expanded branch.
                EclaimingConfirmationEpoxyController.this.areInvoicesDisplayed = true;
                EclaimingConfirmationEpoxyController.this.requestModelBuild();
            }
        };
    }

    public final EclaimingConfirmationViewModel getModel() {
        return this.model;
    }

    public final void setModel(EclaimingConfirmationViewModel model) {
        this.model = model;
    }

    public final boolean getShowCountry() {
        return this.showCountry;
    }

    public final void setShowCountry(boolean showCountry) {
        this.showCountry = showCountry;
    }

    @Override
    protected void buildModels() {
        // The header flag is true only when a model exists and has at least one invoice. A null
        // model or a count of 0 gives false.
        EpoxyModel<ConstraintLayout> titleOnlyHeaderModel = new TitleOnlyHeaderModel(this.model != null && this.model.getInvoiceCount() > 0);
        titleOnlyHeaderModel.id((CharSequence) "TitleOnlyHeader");
        EpoxyController controller = this;
        titleOnlyHeaderModel.addTo(controller);
        // While the model is null, only the header, the last-step title and the footer are added.
        if (this.model != null) {
            // The invoice count selects the plural form and is also the first format argument,
            // followed by the amount limit. For example, a count of 2 picks the plural form and
            // formats it with 2 and the limit.
            ExceedingInfoEpoxyModel exceedingInfoEpoxyModel = new ExceedingInfoEpoxyModel(this.resources.getQuantityString(R.plurals.pending_eclaiming_exceeding_amount_info, this.model.getInvoiceCount(), new Object[]{Integer.valueOf(this.model.getInvoiceCount()), this.model.getAmountLimit()}), R.drawable.background_green_gradient);
            exceedingInfoEpoxyModel.id((CharSequence) "ExceedingInfoEpoxyModel");
            exceedingInfoEpoxyModel.addTo(controller);
        }
        LastStepTitleEpoxyModel lastStepTitleEpoxyModel = new LastStepTitleEpoxyModel();
        lastStepTitleEpoxyModel.id((CharSequence) "LastStepTitleEpoxyModel");
        lastStepTitleEpoxyModel.addTo(controller);
        if (this.model != null) {
            FirstStepEpoxyModel firstStepEpoxyModel = new FirstStepEpoxyModel(this.model.getFirstStepText());
            firstStepEpoxyModel.id((CharSequence) "FirstStepEpoxyModel");
            firstStepEpoxyModel.addTo(controller);
        }
        if (this.model != null) {
            if (this.areInvoicesDisplayed) {
                // Numbering starts at 1 and is passed to each details model as the invoice's
                // position in the list.
                int i = 1;
                for (EclaimingInvoiceViewModel eclaimingInvoiceViewModel : this.model.getInvoices()) {
                    InvoiceDetailsEpoxyModel invoiceDetailsEpoxyModel = new InvoiceDetailsEpoxyModel(eclaimingInvoiceViewModel, i, this.showCountry);
                    // Each invoice's own id is used as its Epoxy id. Epoxy expects ids to be
                    // unique within one build, so invoice ids must differ from each other and from
                    // the fixed string ids used for the other models.
                    invoiceDetailsEpoxyModel.id((CharSequence) eclaimingInvoiceViewModel.getId());
                    invoiceDetailsEpoxyModel.addTo(controller);
                    i++;
                }
                // The refund-details link appears only in the expanded state and calls
                // onDisplayFileClick when used.
                DisplayRefundDetailsEpoxyModel displayRefundDetailsEpoxyModel = new DisplayRefundDetailsEpoxyModel(this.onDisplayFileClick);
                displayRefundDetailsEpoxyModel.id((CharSequence) "DisplayRefundDetailsEpoxyModel");
                displayRefundDetailsEpoxyModel.addTo(controller);
            } else {
                // In the collapsed state, only the invoice count is shown. A tap goes through
                // displayInvoiceListener, which expands the list and rebuilds it.
                DisplayInvoiceEpoxyModel displayInvoiceEpoxyModel = new DisplayInvoiceEpoxyModel(this.displayInvoiceListener, this.model.getInvoiceCount());
                displayInvoiceEpoxyModel.id((CharSequence) "DisplayInvoiceEpoxyModel");
                displayInvoiceEpoxyModel.addTo(controller);
            }
        }
        if (this.model != null) {
            SecondAndThirdStepsEpoxyModel secondAndThirdStepsEpoxyModel = new SecondAndThirdStepsEpoxyModel(this.model.getSecondAndThirdStepsText());
            secondAndThirdStepsEpoxyModel.id((CharSequence) "SecondAndThirdStepsEpoxyModel");
            secondAndThirdStepsEpoxyModel.addTo(controller);
        }
        // The footer is added on every build, even without a model, so done and create stay
        // reachable.
        ConfirmationButtonFooterEpoxyModel confirmationButtonFooterEpoxyModel = new ConfirmationButtonFooterEpoxyModel(this.onDoneClicked, this.onCreateClicked);
        confirmationButtonFooterEpoxyModel.id((CharSequence) "ConfirmationButtonFooter");
        confirmationButtonFooterEpoxyModel.addTo(controller);
    }
}
