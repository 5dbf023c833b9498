/*
 * Builds the home tab's view model from the last refund, its payment date and the number of
 * pending claims, all of which the caller works out beforehand. The refund's texts are formatted
 * here: the act label, the amount paid by the insurer with its currency, the family code and the
 * date.
 */
package com.selvivan.henner.core.ui.modelmapper.dashboard;

import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.refundmanager.RefundHelper;
import com.selvivan.henner.core.ui.dashboard.model.DashboardRefundInfo;
import com.selvivan.henner.core.ui.dashboard.model.DashboardViewModel;
import com.selvivan.henner.core.ui.helpers.DateFormatter;

import org.joda.time.LocalDate;

/**
 * Builds the {@link DashboardViewModel} of the home tab.
 */
public final class DashboardViewModelMapper {

    private final DateFormatter dateFormatter;
    /**
     * Created here rather than injected, so that amounts are always formatted by a plain
     * RefundHelper.
     */
    private final RefundHelper refundHelper = new RefundHelper();

    public DashboardViewModelMapper(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
    }

    /**
     * @param lastRefund  the refund paid last, or null
     * @param paymentDate the date it was paid, or null
     */
    public DashboardViewModel map(Refund lastRefund, LocalDate paymentDate, int pendingCount) {
        // Stays null when there is no last refund, so the view model then carries only the pending
        // count.
        DashboardRefundInfo refundInfo = null;
        if (lastRefund != null) {
            // Null act label, family code or payment date become ""; the beneficiary name and the
            // ids are passed on unchanged.
            refundInfo = new DashboardRefundInfo(
                    lastRefund.getLibelleActe() != null ? lastRefund.getLibelleActe() : "",
                    lastRefund.getBeneficiaryName(),
                    refundHelper.formatAmount(lastRefund.getMontantRembourseParMutuelle(), lastRefund.getCodeDevise()),
                    lastRefund.getCodeFamilleActes() != null ? lastRefund.getCodeFamilleActes() : "",
                    paymentDate != null ? dateFormatter.format(paymentDate) : "",
                    lastRefund.getIdentifiantDecompte(),
                    lastRefund.getIdentifiantLigneActe());
        }
        return new DashboardViewModel(refundInfo, pendingCount);
    }
}
