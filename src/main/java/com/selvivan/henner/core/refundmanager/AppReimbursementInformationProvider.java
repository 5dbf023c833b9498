/*
 * Answers the reimbursement screens' questions directly from SessionManager and keeps no other
 * state. Every method tolerates a missing part of the session: no beneficiary, no authorizations
 * or no reference table yields "", false or null rather than an exception. The default currency
 * goes through the same lookup as any other code, so it gets the same behaviour for an unknown
 * code.
 */
package com.selvivan.henner.core.refundmanager;

import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.contract.ManagementUnit;
import com.selvivan.henner.core.models.referenceTable.Country;
import com.selvivan.henner.core.models.referenceTable.ReferenceTable;
import com.selvivan.henner.core.models.user.Authorizations;
import com.selvivan.henner.core.models.user.Beneficiary;

import java.util.List;

/**
 * {@link CoreDataSource} read from the session: its reference table, its authorizations and its
 * current beneficiary. Every call reads the session again, so a change of beneficiary shows at once.
 */
public final class AppReimbursementInformationProvider implements CoreDataSource {

    /**
     * Currency proposed for a new e-claim when nothing else is known.
     */
    private static final String DEFAULT_CURRENCY_CODE = "EUR";

    private final SessionManager sessionData;

    public AppReimbursementInformationProvider(SessionManager sessionData) {
        this.sessionData = sessionData;
    }

    @Override
    public String getDefaultManagementUnitAddress() {
        Beneficiary beneficiary = sessionData.getCurrentBeneficiary();
        // A null beneficiary and a null contract list both end in the empty-string result below.
        List<Contract> contracts = beneficiary != null ? beneficiary.getContracts() : null;
        if (contracts != null) {
            // The first contract with a known address wins
            for (Contract contract : contracts) {
                ManagementUnit managementUnit = contract.getManagementUnit();
                // Contracts with no unit or a null address are skipped, so a later contract can
                // still supply the address.
                if (managementUnit != null && managementUnit.getAddress() != null) {
                    return managementUnit.getAddress();
                }
            }
        }
        return "";
    }

    @Override
    public boolean getHasEclaimingAuthorization() {
        Authorizations authorizations = sessionData.getAuthorizations();
        // Reduced to this one authorization flag; when the session has no authorizations the
        // answer is false.
        return authorizations != null && authorizations.getDemandeRemboursementRecupererDemandes();
    }

    @Override
    public GenericKeyValueItem getHennerPlusDefaultCurrency() {
        return getCurrencyByCode(DEFAULT_CURRENCY_CODE);
    }

    @Override
    public Country getCountryByCode(String countryCode) {
        ReferenceTable referenceTable = sessionData.getReferenceTable();
        // A null code returns null before the loop, so equals is never called on null.
        if (referenceTable == null || referenceTable.getPays() == null || countryCode == null) {
            return null;
        }
        for (Country country : referenceTable.getPays()) {
            // Codes are compared exactly and case-sensitively; if two entries share a code, the
            // first one wins.
            if (countryCode.equals(country.getCode())) {
                return country;
            }
        }
        return null;
    }

    @Override
    public GenericKeyValueItem getCurrencyByCode(String currencyCode) {
        ReferenceTable referenceTable = sessionData.getReferenceTable();
        // The empty-list check comes before the lookup, so a null result from here means no
        // currency is known at all, as CoreDataSource documents.
        if (referenceTable == null || referenceTable.getDevises() == null || referenceTable.getDevises().isEmpty()) {
            return null;
        }
        // Falls back to the first currency of the table when the code is unknown
        return referenceTable.findDeviseByCode(currencyCode);
    }

    @Override
    public boolean getHasDispatchedCares() {
        Authorizations authorizations = sessionData.getAuthorizations();
        return authorizations != null && authorizations.getRemboursementsConsulterRepartitionSoins();
    }

    @Override
    public boolean isCurrentBeneficiaryMainAffiliate() {
        Beneficiary beneficiary = sessionData.getCurrentBeneficiary();
        // Identifiers are compared, not instances; a beneficiary with a null identifier is never
        // the main affiliate.
        return beneficiary != null && beneficiary.getIdentifiant() != null
                && beneficiary.getIdentifiant().equals(sessionData.getOwnerId());
    }

    @Override
    public Beneficiary getCurrentBeneficiary() {
        return sessionData.getCurrentBeneficiary();
    }
}
