/*
 * Read-only view of session and reference data for the reimbursement screens, so the managers
 * depend on this interface rather than on the session itself. AppReimbursementInformationProvider
 * is the implementation backed by the session.
 */
package com.selvivan.henner.core.refundmanager;

import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.referenceTable.Country;
import com.selvivan.henner.core.models.user.Beneficiary;

/**
 * Reference and session data that the reimbursement screens read: currencies, countries, the
 * management unit address and what the current beneficiary may do.
 */
public interface CoreDataSource {

    /**
     * @return the postal address of the current beneficiary's management unit, "" when unknown
     */
    String getDefaultManagementUnitAddress();

    /**
     * Whether the user may send e-claims; the session-backed implementation also answers false
     * when the session holds no authorizations.
     */
    boolean getHasEclaimingAuthorization();

    /**
     * @return the currency proposed by default for a new e-claim
     */
    GenericKeyValueItem getHennerPlusDefaultCurrency();

    /**
     * @return the country with this code, or null
     */
    Country getCountryByCode(String countryCode);

    /**
     * @return the currency with this code (the first known one for an unknown code), or null
     *         when no currency is known
     */
    GenericKeyValueItem getCurrencyByCode(String currencyCode);

    /**
     * @return whether the user may see how their cares are dispatched
     */
    boolean getHasDispatchedCares();

    /**
     * @return whether the current beneficiary is the contract's main affiliate
     */
    boolean isCurrentBeneficiaryMainAffiliate();

    /**
     * The beneficiary currently selected in the session; it may be null, and the callers shown
     * here check for that.
     */
    Beneficiary getCurrentBeneficiary();
}
