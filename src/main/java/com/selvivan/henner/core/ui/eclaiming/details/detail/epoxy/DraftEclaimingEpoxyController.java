/*
 * Turns one draft e-claim into a vertical list of Epoxy rows. The rows are a header with name,
 * reference and date, a spacer, an invoice-count title, one row per invoice, a refund-details row
 * whose click runs the injected callback, and an edit/delete row when either action is allowed.
 * Callers hand over data through the draftEclaiming and showCountry setters and then trigger an
 * Epoxy rebuild, which calls buildModels.
 */
package com.selvivan.henner.core.ui.eclaiming.details.detail.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.selvivan.henner.core.ui.eclaiming.common.model.EclaimingInvoiceViewModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.epoxy.BlankRowEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.epoxy.DisplayRefundDetailsEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.epoxy.EclaimingDetailsHeaderEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.epoxy.EditEclaimingEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.epoxy.InvoiceDetailsEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.details.common.epoxy.InvoiceDetailsTitleEpoxyModel;
import com.selvivan.henner.core.ui.eclaiming.details.detail.model.DraftEclaiming;
import com.selvivan.henner.core.ui.eclaiming.details.pending.listener.EclaimingEditDeleteListener;

public final class DraftEclaimingEpoxyController extends EpoxyController {

    private final EclaimingEditDeleteListener eclaimingEditDeleteListener;
    private final Function0<Unit> onDisplayFileClick;
    private boolean showCountry = true;
    /**
     * Running 1-based position for invoice rows; it only has meaning during buildModels, which
     * resets it.
     */
    private int invoiceIndex = 1;

    public DraftEclaimingEpoxyController(EclaimingEditDeleteListener eclaimingEditDeleteListener,
                                         Function0<Unit> onDisplayFileClick) {
        this.eclaimingEditDeleteListener = eclaimingEditDeleteListener;
        this.onDisplayFileClick = onDisplayFileClick;
    }

    private DraftEclaiming draftEclaiming;

    public final DraftEclaiming getDraftEclaiming() {
        return draftEclaiming;
    }

    /**
     * Only stores the value; the rows change after the next requestModelBuild, not on this call.
     */
    public final void setDraftEclaiming(DraftEclaiming draftEclaiming) {
        this.draftEclaiming = draftEclaiming;
    }

    public final boolean getShowCountry() {
        return showCountry;
    }

    public final void setShowCountry(boolean showCountry) {
        this.showCountry = showCountry;
    }

    @Override
    protected void buildModels() {
        DraftEclaiming eclaiming = draftEclaiming;
        // With no draft set, the build adds no models and the list is empty.
        if (eclaiming != null) {
            new EclaimingDetailsHeaderEpoxyModel(eclaiming.name(), eclaiming.reference(), eclaiming.date())
                    .id((CharSequence) "EclaimingDetailsHeaderEpoxyModel")
                    .addTo(this);

            new BlankRowEpoxyModel()
                    .id((CharSequence) "BlankRowEpoxyModel")
                    .addTo(this);

            new InvoiceDetailsTitleEpoxyModel(eclaiming.invoices().size())
                    .id((CharSequence) "InvoiceDetailsTitleEpoxyModel")
                    .addTo(this);

            // Reset on every build so a rebuild restarts numbering; with three invoices the rows
            // get 1, 2 and 3 each time, not 4, 5 and 6 on the second build.
            invoiceIndex = 1;
            for (EclaimingInvoiceViewModel invoice : eclaiming.invoices()) {
                // Each invoice row uses the invoice's own id, letting Epoxy match the same invoice
                // across rebuilds; the single rows use fixed string ids instead.
                new InvoiceDetailsEpoxyModel(invoice, invoiceIndex, showCountry)
                        .id((CharSequence) invoice.getId())
                        .addTo(this);
                ++invoiceIndex;
            }

            new DisplayRefundDetailsEpoxyModel(onDisplayFileClick)
                    .id((CharSequence) "DisplayRefundDetailsEpoxyModel")
                    .addTo(this);

            // Skipped when neither flag is set; otherwise both flags go to the model together with
            // the edit/delete listener.
            if (eclaiming.canDelete() || eclaiming.canEdit()) {
                new EditEclaimingEpoxyModel(eclaiming.canEdit(), eclaiming.canDelete(), eclaimingEditDeleteListener)
                        .id((CharSequence) "EditEclaimingEpoxyModel")
                        .addTo(this);
            }
        }
    }
}
