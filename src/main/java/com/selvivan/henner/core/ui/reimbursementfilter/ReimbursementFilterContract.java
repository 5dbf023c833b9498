/*
 * Contract between the refund filter screen and its presenter. The setters change only the edit
 * under way. applyFilters checks the dates and puts the edit in force, while resetFilters clears
 * the filter in force at once and pushes it back to the view through setExistingFilters.
 */
package com.selvivan.henner.core.ui.reimbursementfilter;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.ui.reimbursementfilter.model.ReimbursementFilterViewModel;

/**
 * The filter of the refund list: what the dates are of (care or refund), the care type, the
 * beneficiary and a period; reset, or apply and go back to the list.
 */
public interface ReimbursementFilterContract {

    interface Presenter extends BasePresenter {

        void setReimbursementSelected(boolean isReimbursementSelected);

        /**
         * @param beneficiary a beneficiary name, "" for everyone
         */
        void setBeneficiary(String beneficiary);

        /**
         * @param healthCareType a care type label, "" for every type
         */
        void setHealthCareType(String healthCareType);

        /**
         * @param date    the date as written, "" for none
         * @param pattern the pattern it is written with
         */
        void setStartDate(String date, String pattern);

        /**
         * Same as setStartDate; a date that cannot be read clears that bound.
         */
        void setEndDate(String date, String pattern);

        void resetFilters();

        void applyFilters();
    }

    interface View extends AppView<Presenter> {

        void setExistingFilters(ReimbursementFilterViewModel reimbursementFilterViewModel);
    }
}
