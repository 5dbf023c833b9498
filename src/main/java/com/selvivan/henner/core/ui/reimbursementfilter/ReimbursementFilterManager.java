/*
 * Keeps the refund list's filter in memory and decides which refunds pass it. applyFilter and
 * resetFilter set the state, and filter and getReferenceDate read it.
 * getReimbursementFilterViewModel packs the state with the choices offered: the care type labels
 * of the session's reference table and the beneficiary names the current member may see. An unset
 * care type or beneficiary is held as "" rather than null, so every check can call isEmpty.
 */
package com.selvivan.henner.core.ui.reimbursementfilter;

import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.referenceTable.ReferenceTable;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.refundmanager.CoreDataSource;
import com.selvivan.henner.core.refundmanager.RefundHelper;
import com.selvivan.henner.core.ui.reimbursementfilter.model.ReimbursementFilterViewModel;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the filter of the refund list, applies it, and tells what it can be set to: the care types
 * of the reference table and the beneficiaries the member may see.
 */
public final class ReimbursementFilterManager {

    private final SessionManager sessionData;
    private final CoreDataSource coreDataSource;

    /**
     * Whether dates are read as refund dates rather than care dates; on its own it leaves out
     * nothing.
     */
    private boolean reimbursementSelected;
    private String healthCareType = "";
    private String beneficiary = "";
    /**
     * Inclusive bounds; null leaves that side of the period open.
     */
    private LocalDate startDate;
    private LocalDate endDate;

    public ReimbursementFilterManager(SessionManager sessionData, CoreDataSource coreDataSource) {
        this.sessionData = sessionData;
        this.coreDataSource = coreDataSource;
    }

    /**
     * @return the filter in force, with what it can be set to; a new copy on each call
     */
    public ReimbursementFilterViewModel getReimbursementFilterViewModel() {
        return new ReimbursementFilterViewModel(getHealthCareTypes(), getBeneficiaries(), reimbursementSelected,
                healthCareType, beneficiary, startDate, endDate);
    }

    /**
     * Puts a filter in force.
     *
     * @param healthCareType a care type label, "" for every type
     * @param beneficiary    a beneficiary name, "" for everyone
     */
    public void applyFilter(boolean reimbursementSelected, String healthCareType, String beneficiary,
                            LocalDate startDate, LocalDate endDate) {
        this.reimbursementSelected = reimbursementSelected;
        // null becomes "", which keeps both fields non-null for isFilterActive and matches.
        this.healthCareType = healthCareType != null ? healthCareType : "";
        this.beneficiary = beneficiary != null ? beneficiary : "";
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Back to a filter that keeps every refund.
     */
    public void resetFilter() {
        applyFilter(false, "", "", null, null);
    }

    /**
     * @return whether the filter in force leaves out some refunds
     */
    public boolean isFilterActive() {
        // reimbursementSelected is left out because, with no care type, beneficiary or dates,
        // matches keeps every refund whichever date it reads.
        return !healthCareType.isEmpty() || !beneficiary.isEmpty() || startDate != null || endDate != null;
    }

    /**
     * @return the refunds that the filter in force keeps, in their order
     */
    public List<Refund> filter(List<Refund> refunds) {
        // A new list; the input list is not changed.
        List<Refund> kept = new ArrayList<>();
        for (Refund refund : refunds) {
            if (matches(refund)) {
                kept.add(refund);
            }
        }
        return kept;
    }

    /**
     * @return the date the filter and the list go by: the care date, or the refund date when the
     *         filter is on refunds (the care date while the refund is not paid)
     */
    public LocalDate getReferenceDate(Refund refund) {
        return reimbursementSelected ? RefundHelper.getPaymentDate(refund) : refund.getDateDebutSoins();
    }

    private boolean matches(Refund refund) {
        // A care type passes if it equals the refund's own family label or the reference table's
        // label for its family code; an unknown code yields null, which matches nothing.
        if (!healthCareType.isEmpty() && !healthCareType.equals(refund.getLibelleFamilleActes())
                && !healthCareType.equals(getHealthCareTypeLabel(refund.getCodeFamilleActes()))) {
            return false;
        }
        if (!beneficiary.isEmpty() && !beneficiary.equals(refund.getBeneficiaryName())) {
            return false;
        }
        LocalDate date = getReferenceDate(refund);
        // A refund without a date is kept only while no bound is set.
        if (date == null) {
            return startDate == null && endDate == null;
        }
        // Both bounds are inclusive: a refund dated on the start or end day itself is kept.
        return (startDate == null || !date.isBefore(startDate)) && (endDate == null || !date.isAfter(endDate));
    }

    private String getHealthCareTypeLabel(String code) {
        // Linear search on each call; the first item with an equal non-null code wins.
        for (GenericKeyValueItem item : getHealthCareTypeItems()) {
            if (item.getCode() != null && item.getCode().equals(code)) {
                return item.getLabel();
            }
        }
        return null;
    }

    private List<GenericKeyValueItem> getHealthCareTypeItems() {
        ReferenceTable referenceTable = sessionData.getReferenceTable();
        List<GenericKeyValueItem> items = referenceTable != null ? referenceTable.getFamillesActesSoins() : null;
        // No reference table, or no care families in it, gives an empty list, so no labels are
        // offered and no code finds a label.
        return items != null ? items : new ArrayList<GenericKeyValueItem>();
    }

    private List<String> getHealthCareTypes() {
        List<String> labels = new ArrayList<>();
        for (GenericKeyValueItem item : getHealthCareTypeItems()) {
            labels.add(item.getLabel());
        }
        return labels;
    }

    /**
     * The main affiliate may see every beneficiary of the contract; anyone else only themselves.
     */
    private List<String> getBeneficiaries() {
        List<String> names = new ArrayList<>();
        if (coreDataSource.isCurrentBeneficiaryMainAffiliate()) {
            // Names follow the iteration order of the session's beneficiary map.
            for (Beneficiary item : sessionData.getBeneficiaries().values()) {
                names.add(item.formatName(false));
            }
        } else if (coreDataSource.getCurrentBeneficiary() != null) {
            names.add(coreDataSource.getCurrentBeneficiary().formatName(false));
        }
        return names;
    }
}
