/*
 * Drives the refund filter screen over an edit copy of the filter. The copy is made lazily from
 * ReimbursementFilterManager on first use and kept across resumes, and the setters change only
 * that copy. applyFilters checks the dates, copies the edit back into the manager and leaves the
 * screen. resetFilters instead clears the manager at once and starts a new copy.
 */
package com.selvivan.henner.core.ui.reimbursementfilter;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.ui.reimbursementfilter.model.ReimbursementFilterViewModel;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * Presenter of the refund filter: edits a copy of the filter in force, which
 * {@link ReimbursementFilterManager} takes only when the member applies it.
 */
public final class ReimbursementFilterPresenter extends MvpPresenter<Navigator, ReimbursementFilterContract.View>
        implements ReimbursementFilterContract.Presenter {

    private final ReimbursementTagManager reimbursementTagManager;
    private final ReimbursementFilterManager reimbursementFilterManager;
    /**
     * The filter being edited.
     */
    private ReimbursementFilterViewModel filter;

    public ReimbursementFilterPresenter(ReimbursementFilterContract.View view, Navigator navigator,
                                        ReimbursementTagManager reimbursementTagManager,
                                        ReimbursementFilterManager reimbursementFilterManager) {
        super(view, navigator);
        this.reimbursementTagManager = reimbursementTagManager;
        this.reimbursementFilterManager = reimbursementFilterManager;
    }

    @Override
    public void resume() {
        super.resume();
        reimbursementTagManager.trackRefundFilter();
        // An edit not yet applied survives a pause of the screen
        getView().setExistingFilters(getFilter());
    }

    @Override
    public void setReimbursementSelected(boolean isReimbursementSelected) {
        getFilter().setReimbursementSelected(isReimbursementSelected);
    }

    @Override
    public void setBeneficiary(String beneficiary) {
        // null becomes "", which the manager treats as no choice.
        getFilter().setSelectedBeneficiary(beneficiary != null ? beneficiary : "");
    }

    @Override
    public void setHealthCareType(String healthCareType) {
        getFilter().setSelectedHealthCareType(healthCareType != null ? healthCareType : "");
    }

    @Override
    public void setStartDate(String date, String pattern) {
        // An empty or unreadable text sets the bound to null, so the filter stops using it.
        getFilter().setStartDate(parse(date, pattern));
    }

    @Override
    public void setEndDate(String date, String pattern) {
        getFilter().setEndDate(parse(date, pattern));
    }

    @Override
    public void resetFilters() {
        // The filter in force is cleared here, before any apply, so the list is unfiltered even if
        // the member then leaves without applying.
        reimbursementFilterManager.resetFilter();
        // A fresh copy replaces the edit, so changes made before the reset are dropped.
        filter = reimbursementFilterManager.getReimbursementFilterViewModel();
        getView().setExistingFilters(filter);
    }

    @Override
    public void applyFilters() {
        ReimbursementFilterViewModel edited = getFilter();
        // Equal dates pass, so a single day is a valid period; a missing bound is never compared.
        if (edited.getStartDate() != null && edited.getEndDate() != null && edited.getStartDate().isAfter(edited.getEndDate())) {
            getView().displayError(R.string.refund_filters_dates_error);
            return;
        }
        reimbursementFilterManager.applyFilter(edited.isReimbursementSelected(), edited.getSelectedHealthCareType(),
                edited.getSelectedBeneficiary(), edited.getStartDate(), edited.getEndDate());
        // Reached only after the filter is stored; on a date error the screen stays and the edit
        // is kept.
        getNavigator().goBack();
    }

    private ReimbursementFilterViewModel getFilter() {
        // Created on first use, whichever method comes first; later calls share the same copy.
        if (filter == null) {
            filter = reimbursementFilterManager.getReimbursementFilterViewModel();
        }
        return filter;
    }

    /**
     * @return the date, or null for an empty or unreadable text
     */
    private static LocalDate parse(String date, String pattern) {
        // The text is trimmed first, so blank text counts as empty.
        if (date == null || date.trim().isEmpty()) {
            return null;
        }
        try {
            // Joda reports text that does not fit the pattern with IllegalArgumentException,
            // caught below.
            return LocalDate.parse(date.trim(), DateTimeFormat.forPattern(pattern));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
