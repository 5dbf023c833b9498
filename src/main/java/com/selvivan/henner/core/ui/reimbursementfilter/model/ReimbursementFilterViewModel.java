/*
 * Mutable holder of the filter screen's state. The offered care type labels and beneficiary names
 * are fixed at construction, and the current choices are changed in place by the setters.
 * ReimbursementFilterManager builds a new instance on each request from its own state, and the
 * presenter edits that instance until it is applied. Changes here reach the list only when they
 * are passed to applyFilter.
 */
package com.selvivan.henner.core.ui.reimbursementfilter.model;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * The refund filter as the filter screen shows it: what can be chosen, and what is chosen. An empty
 * care type or beneficiary, or a null date, filters nothing.
 */
public final class ReimbursementFilterViewModel {

    /**
     * Kept as passed, not copied; only the choices below change after construction.
     */
    private final List<String> healthCareTypes;
    private final List<String> beneficiaries;
    private boolean reimbursementSelected;
    /**
     * Once applied, matched by plain equality against refund labels; "" stands for every type.
     */
    private String selectedHealthCareType;
    private String selectedBeneficiary;
    /**
     * Not checked against endDate here; the presenter refuses a start after the end when the
     * filter is applied.
     */
    private LocalDate startDate;
    private LocalDate endDate;

    /**
     * @param healthCareTypes       the labels of the care types to choose from
     * @param beneficiaries         the names of the beneficiaries to choose from
     * @param reimbursementSelected whether the dates are those of the refund rather than of the care
     */
    public ReimbursementFilterViewModel(List<String> healthCareTypes, List<String> beneficiaries,
                                        boolean reimbursementSelected, String selectedHealthCareType,
                                        String selectedBeneficiary, LocalDate startDate, LocalDate endDate) {
        this.healthCareTypes = healthCareTypes;
        this.beneficiaries = beneficiaries;
        this.reimbursementSelected = reimbursementSelected;
        this.selectedHealthCareType = selectedHealthCareType;
        this.selectedBeneficiary = selectedBeneficiary;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public List<String> getHealthCareTypes() {
        return healthCareTypes;
    }

    public List<String> getBeneficiaries() {
        return beneficiaries;
    }

    public boolean isReimbursementSelected() {
        return reimbursementSelected;
    }

    public void setReimbursementSelected(boolean reimbursementSelected) {
        this.reimbursementSelected = reimbursementSelected;
    }

    public String getSelectedHealthCareType() {
        return selectedHealthCareType;
    }

    public void setSelectedHealthCareType(String selectedHealthCareType) {
        this.selectedHealthCareType = selectedHealthCareType;
    }

    public String getSelectedBeneficiary() {
        return selectedBeneficiary;
    }

    public void setSelectedBeneficiary(String selectedBeneficiary) {
        this.selectedBeneficiary = selectedBeneficiary;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }
}
