/*
 * Builds the pending-refund view model from a Refund and a postal address supplied by the caller.
 * Dates go through the injected DateFormatter, and amounts and the list of missing documents go
 * through a RefundHelper of its own.
 */
package com.selvivan.henner.core.ui.refund.common.model;

import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.refundmanager.RefundHelper;
import com.selvivan.henner.core.ui.helpers.DateFormatter;

/**
 * Builds the {@link RefundPendingViewModel} of a refund that awaits documents.
 */
public final class RefundPendingViewModelMapper {

    private final DateFormatter dateFormatter;
    /**
     * Created here rather than injected, so that formatting always uses a plain RefundHelper.
     */
    private final RefundHelper refundHelper = new RefundHelper();

    public RefundPendingViewModelMapper(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
    }

    /**
     * @param address where paper documents are to be posted
     */
    public RefundPendingViewModel map(Refund refund, String address) {
        // A null care date, a missing beneficiary or number, and a null comment all become ""; the
        // act label, the beneficiary name and the address are passed on unchanged and may be null.
        return new RefundPendingViewModel(
                refund.getLibelleActe(),
                refund.getDateDebutSoins() != null ? dateFormatter.format(refund.getDateDebutSoins()) : "",
                refund.getBeneficiaryName(),
                refund.getBeneficiary() != null && refund.getBeneficiary().getNni() != null ? refund.getBeneficiary().getNni() : "",
                refundHelper.formatAmount(refund.getMontantDepense(), refund.getCodeDevise()),
                refundHelper.formatAmount(refund.getMontantDepenseEnDeviseDepense(), refund.getCodeDeviseDepense()),
                refundHelper.getMissingDocumentsLabel(refund),
                refund.getCommentaireGestion() != null ? refund.getCommentaireGestion() : "",
                address);
    }
}
