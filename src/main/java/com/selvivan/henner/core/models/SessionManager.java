package com.selvivan.henner.core.models;

import android.util.Log;

import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.models.networkCare.NetworkCare;
import com.selvivan.henner.core.models.referenceTable.Country;
import com.selvivan.henner.core.models.referenceTable.ReferenceTable;
import com.selvivan.henner.core.models.refund.DispatchedCares;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.models.refund.RefundField;
import com.selvivan.henner.core.models.resMed.ResMedPartner;
import com.selvivan.henner.core.models.resMed.ResMedResponse;
import com.selvivan.henner.core.models.user.Authorizations;
import com.selvivan.henner.core.models.user.BankAccountDetails;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.models.user.CountTransmissionMode;
import com.selvivan.henner.core.models.user.CustomerServiceAuthorization;
import com.selvivan.henner.core.models.user.PostalAndMobileDetails;
import com.selvivan.henner.core.utils.AppPreferences;
import com.selvivan.henner.core.forms.FormBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDateTime;

/**
 * Global session
 */
public final class SessionManager {

    /**
     * The single process-wide session; every static clear method below mutates this one instance,
     * and nothing here synchronizes access.
     */
    private static final SessionManager instance = new SessionManager();

    /**
     * Keyed by beneficiary identifiant; insertion order is kept, so iteration follows the order
     * beneficiaries were loaded.
     */
    private final Map<String, Beneficiary> beneficiaries = new LinkedHashMap<>();
    private final List<Refund> refunds = new ArrayList<>();
    private final List<Refund> allRefunds = new ArrayList<>();
    private final Map<String, Integer> refundCountByType = new HashMap<>();
    private final List<DispatchedCares> dispatchedCares = new ArrayList<>();
    private final Map<RefundField, Object> extras = new HashMap<>();
    private final List<NetworkCare> networkCares = new ArrayList<>();
    private final List<Object> partners = new ArrayList<>();
    private final List<Attachment> attachments = new ArrayList<>();
    /**
     * Not final because setKeyValueItems swaps in a copy of the caller's list.
     */
    private List<GenericKeyValueItem> keyValueItems = new ArrayList<>();

    private String userId;
    private String beneficiaryId; // Selected beneficiary id
    private String ownerId;// Contract owner id
    private Authorizations authorizations;
    private List<CustomerServiceAuthorization> customerServiceAuthorizations;
    private String accessCode;
    private String secondaryId;
    private ReferenceTable referenceTable;
    private FormBuilder progressListener;
    private String filterStart;
    private String filterEnd;
    private String title;
    private String subtitle;
    private Country country;

    private String appLanguage;

    private GenericKeyValueItem selectedItem;

    private int pageCount;
    private int pageSize;
    private String languageCode;

    private ResMedResponse resMedResponse;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return instance;
    }

    /**
     * Drops user identity, authorizations and beneficiaries, then the cached lists. App language,
     * access code, reference table, paging and language survive a logout.
     */
    public static void clearSession() {
        instance.userId = null;
        instance.beneficiaryId = null;
        instance.ownerId = null;
        instance.authorizations = null;
        instance.customerServiceAuthorizations = null;
        instance.secondaryId = null;
        instance.title = null;
        instance.subtitle = null;
        instance.beneficiaries.clear();
        clearCaches();
    }

    /**
     * Empties cached data but keeps the user and selected beneficiary. Callers hold the returned
     * list and map references, and they see the cleared contents because the same objects are
     * reused.
     */
    public static void clearCaches() {
        instance.attachments.clear();
        instance.refunds.clear();
        instance.allRefunds.clear();
        instance.refundCountByType.clear();
        instance.dispatchedCares.clear();
        instance.extras.clear();
        instance.networkCares.clear();
        instance.partners.clear();
        instance.filterStart = null;
        instance.filterEnd = null;
    }

    /**
     * @return the user id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Sets the user id
     *
     * @param userId the user id
     */
    public void setUserId(final String userId) {
        this.userId = userId;
    }

    /**
     * @return the app's language code
     */
    public String getAppLanguage() {
        return appLanguage;
    }

    /**
     * Sets the app's language code
     *
     * @param appLanguage the app's language code
     */
    public void setAppLanguage(final String appLanguage) {
        this.appLanguage = appLanguage;
    }

    /**
     * @return the list of network cares
     */
    public List<NetworkCare> getNetworkCares() {
        return networkCares;
    }

    /**
     * Updates the network cares list
     *
     * @param networkCares the list of network cares
     */
    public void addNetworkCares(final List<NetworkCare> networkCares) {
        // Appends without deduplication; call clearNetworkCares first when replacing a page set.
        this.networkCares.addAll(networkCares);
    }

    /**
     * Clears the network cares list
     */
    public void clearNetworkCares() {
        this.networkCares.clear();
    }

    /**
     * @return the list of partners
     */
    public List<Object> getPartners() {
        // Reloads from preferences on every call, so the returned list reflects stored state, not
        // just in-memory adds.
        refreshPartners();
        return partners;
    }

    /**
     * A null from preferences leaves the current in-memory list untouched rather than emptying it.
     */
    private void refreshPartners() {
        List<Object> storedPartners = AppPreferences.getStoredPartners();
        if (storedPartners != null) {
            partners.clear();
            partners.addAll(storedPartners);
        }
    }

    /**
     * Adds a partner to the stored partners list
     *
     * @param partner the partner to add to the list
     */
    public void addPartner(Object partner) {
        // Persist first, then reload, so the in-memory list mirrors what preferences now hold.
        AppPreferences.saveProvider(partner);
        refreshPartners();
    }

    /**
     * Removes a partner to the stored partners list
     *
     * @param partner the partner to remove from the list
     */
    public void removePartner(Object partner) {
        // Looks up the in-memory list without refreshing it first, so a partner stored but not yet
        // loaded here is not removed.
        boolean isExistInList = false;
        // Iterates over a copy so the list is not modified underneath the loop.
        for (Object listPartner : new ArrayList<>(this.partners)) {
            // Only NetworkCare and ResMedPartner are matched, each against its own type by its
            // identifier; any other partner type is never removed.
            if (partner instanceof NetworkCare && listPartner instanceof NetworkCare) {
                if (((NetworkCare) listPartner).getCareId() == ((NetworkCare) partner).getCareId()) {
                    isExistInList = true;
                    break;
                }
            } else if (partner instanceof ResMedPartner && listPartner instanceof ResMedPartner) {
                if (((ResMedPartner) listPartner).getIdentifier().equals(((ResMedPartner) partner).getIdentifier())) {
                    isExistInList = true;
                    break;
                }
            }
        }
        if (isExistInList) {
            AppPreferences.removeProvider(partner);
            refreshPartners();
        }
    }

    /**
     * Verify if the partner exists in the stored partners list
     *
     * @param partner the partner to verify
     * @return if the partner exists in the stored partners list
     */
    public boolean hasPartner(Object partner) {
        // Refresh first so the check reflects persisted partners.
        refreshPartners();
        for (Object listPartner : partners) {
            if (partner instanceof ResMedPartner && listPartner instanceof ResMedPartner) {
                if (((ResMedPartner) listPartner).getIdentifier().equals(((ResMedPartner) partner).getIdentifier())) {
                    return true;
                }
            } else if (partner instanceof NetworkCare && listPartner instanceof NetworkCare) {
                if (((NetworkCare) listPartner).getCareId() == ((NetworkCare) partner).getCareId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the selected beneficiary identifiant
     *
     * @return the beneficiary id
     */
    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    /**
     * Sets the selected beneficiary
     *
     * @param beneficiaryId the beneficiary id
     */
    public void setBeneficiaryId(final String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    /**
     * @return the owner id
     */
    public String getOwnerId() {
        return ownerId;
    }

    /**
     * Sets the owner id
     *
     * @param ownerId the owner id
     */
    public void setOwnerId(final String ownerId) {
        this.ownerId = ownerId;
    }

    public Map<String, Beneficiary> getBeneficiaries() {
        return beneficiaries;
    }

    /**
     * Falls back to the current beneficiary when no name matches; if several match, the last one
     * in map order wins. A null name throws.
     */
    public Beneficiary findBeneficiary(final String name) {
        Beneficiary beneficiary = getCurrentBeneficiary();
        for (final Map.Entry<String, Beneficiary> entry : beneficiaries.entrySet()) {
            if (name.equals(entry.getValue().formatName(true))) {
                beneficiary = entry.getValue();
            }
        }
        return beneficiary;
    }

    /**
     * Beneficiaries must be loaded before contracts, because attachContract looks each contract
     * beneficiary up in the map.
     */
    public void loadBeneficiaries(final List<Beneficiary> allBeneficiaries, final List<Contract> contracts) {
        // Process beneficiaries list
        for (final Beneficiary beneficiary : allBeneficiaries) {
            // A duplicate identifiant replaces the earlier entry.
            putBeneficiary(beneficiary);
        }
        // Process contracts
        for (final Contract contract : contracts) {
            attachContract(contract);
        }
    }

    public int countBeneficiaries() {
        return beneficiaries.size();
    }

    /**
     * Adds this beneficiary to the map, no clash if already existing.
     *
     * @param beneficiary the beneficiary
     */
    private void putBeneficiary(final Beneficiary beneficiary) {
        beneficiaries.put(beneficiary.getIdentifiant(), beneficiary);
    }

    /**
     * @param id the beneficiary id
     * @return the beneficiary that matches id
     */
    public Beneficiary getBeneficiary(final String id) {
        return beneficiaries.get(id);
    }

    /**
     * Adds a sub-contract to the beneficiaries.
     *
     * @param contract a sub-contract
     */
    private void attachContract(final Contract contract) {
        for (final Beneficiary beneficiary : contract.getBeneficiaries()) {
            // Throws NullPointerException if a contract lists a beneficiary absent from the map.
            beneficiaries.get(beneficiary.getIdentifiant()).addContract(contract);
        }
    }

    public boolean isContractActive() {
        // Requires a selected beneficiary with at least one contract; only the first contract is
        // consulted.
        return getCurrentBeneficiary().getContracts().get(0).getCollective();
    }

    public boolean hasYoungBeneficiary() {
        // Birth date must be strictly between 28 and 18 years ago. For example, someone aged 20
        // matches, and someone exactly 18 or 28 to the millisecond does not.
        final LocalDateTime dateMaxFirstRange = LocalDateTime.now().minusYears(28);
        final LocalDateTime dateMinFirstRange = LocalDateTime.now().minusYears(18);

        boolean youngBeneficiaryExisting = false;
        // Only the first contract of the current beneficiary is examined; the method throws if
        // there is none.
        final Contract contract = getCurrentBeneficiary().getContracts().get(0);
        for (final Beneficiary beneficiary : contract.getBeneficiaries()) {
            if ((beneficiary.getDateNaissance() != null)
                    && (beneficiary.getDateNaissance().isAfter(dateMaxFirstRange) && beneficiary.getDateNaissance()
                    .isBefore(dateMinFirstRange))) {
                youngBeneficiaryExisting = true;
                break;
            }
        }
        return youngBeneficiaryExisting;
    }

    public boolean hasBeneficiaryBankDetails() {
        boolean beneficiaryBankDetailsExisting = false;
        final Contract contract = getCurrentBeneficiary().getContracts().get(0);
        for (final Beneficiary beneficiary : contract.getBeneficiaries()) {
            // Any beneficiary on the first contract with a non-null end date of supplementary
            // coverage counts.
            if (beneficiary.getDateFinCouvertureSurcomplementaire() != null) {
                beneficiaryBankDetailsExisting = true;
                break;
            }
        }
        return beneficiaryBankDetailsExisting;
    }

    /**
     * @return the current beneficiary
     */
    public Beneficiary getCurrentBeneficiary() {
        return beneficiaries.get(beneficiaryId);
    }

    /**
     * Updates the selected beneficiary
     *
     * @param bankAccountDetails the bank account details to update
     */
    public void updateCurrentBeneficiary(final BankAccountDetails bankAccountDetails,
                                         final PostalAndMobileDetails postalDetails,
                                         final CountTransmissionMode modesReceptionDecomptes) {
        // Does nothing when no beneficiary is selected or the id is unknown.
        final Beneficiary beneficiary = beneficiaries.get(beneficiaryId);
        if (beneficiary != null) {
            beneficiary.setCoordonneesBancaires(bankAccountDetails);
            beneficiary.setCoordonneesPostalesEtMobiles(postalDetails);
            beneficiary.setModesReceptionDecomptes(modesReceptionDecomptes);
            // Re-puts the same object under its own key, which keeps the map unchanged apart from
            // the field updates above.
            beneficiaries.put(beneficiary.getIdentifiant(), beneficiary);
        }
    }

    /**
     * @return the label of the current beneficiary's first contract, or null
     */
    public String getClientName() {
        final Contract contract = getCurrentContract();
        return contract == null ? null : contract.getLabel();
    }

    /**
     * @return the external identifier of the current beneficiary's first contract, or null
     */
    public String getPolicyNumber() {
        final Contract contract = getCurrentContract();
        return contract == null ? null : contract.getExternalIdentifier();
    }

    /**
     * @return the country code of the current beneficiary's postal address, or null
     */
    public String getCountryCode() {
        final Beneficiary beneficiary = getCurrentBeneficiary();
        return beneficiary == null || beneficiary.getCoordonneesPostalesEtMobiles() == null
                ? null : beneficiary.getCoordonneesPostalesEtMobiles().getCodePays();
    }

    private Contract getCurrentContract() {
        final Beneficiary beneficiary = getCurrentBeneficiary();
        return beneficiary == null || beneficiary.getContracts() == null || beneficiary.getContracts().isEmpty()
                ? null : beneficiary.getContracts().get(0);
    }

    /**
     * @param authorizations the user authorizations
     */
    public void setAuthorizations(final Authorizations authorizations) {
        this.authorizations = authorizations;
    }

    /**
     * @return the user authorizations, or null before the member's information is loaded
     */
    public Authorizations getAuthorizations() {
        return authorizations;
    }

    /**
     * Each check returns false when authorizations are unset.
     */
    public boolean isAuthorized() {
        return (authorizations != null) && authorizations.getAffilieModifierDonneesBancaires();
    }

    /**
     * @return the customer service authorization
     */
    public List<CustomerServiceAuthorization> getCustomerServiceAuthorizations() {
        return customerServiceAuthorizations;
    }

    /**
     * Sets the customer service authorization
     *
     * @param customerServiceAuthorizations the new customer service authorization list
     */
    public void setCustomerServiceAuthorizations(final List<CustomerServiceAuthorization> customerServiceAuthorizations) {
        this.customerServiceAuthorizations = customerServiceAuthorizations;
    }

    public boolean hasPaymentAuthorization() {
        return (authorizations != null) && authorizations.getAffilieModifierDonneesPostalesEtMobiles();
    }

    public boolean hasCareAuthorization() {
        return (authorizations != null) && authorizations.getAccesReseauResmed();
    }

    public boolean hasRefundAuthorization() {
        return (authorizations != null) && authorizations.getAccesReseauCarteBlanche();
    }

    public boolean hasDentalAuthorization() {
        return (authorizations != null) && authorizations.getCarteTiersPayantRecuperer();
    }

    public boolean hasOpticAuthorization() {
        return (authorizations != null) && authorizations.getAppelsCotisationConsulter();
    }

    public boolean hasHospitalAuthorization() {
        return (authorizations != null)
                && authorizations.getTeletransmissionDemanderModification();
    }

    public boolean hasAdvanceAuthorization() {
        return (authorizations != null) && authorizations.getAffilieEditerCertificatAffiliation();
    }

    public ReferenceTable getReferenceTable() {
        // Only logs on a missing table; callers still receive null.
        if (referenceTable == null) {
            Log.e(SessionManager.class.getSimpleName(), "Empty reference table!");
        }
        return referenceTable;
    }

    public void setReferenceTable(final ReferenceTable referenceTable) {
        this.referenceTable = referenceTable;
    }

    /**
     * @return the list of selected user beneficiary refunds
     */
    public List<Refund> getRefunds() {
        return refunds;
    }

    /**
     * Updates the refunds list for a given beneficiary
     *
     * @param allRefunds the list of refunds
     */
    public void updateRefunds(final List<Refund> allRefunds) {
        // All refunds are stored only once; later calls are ignored until clearCaches empties the
        // list.
        if (this.allRefunds.isEmpty()) {
            this.allRefunds.addAll(allRefunds);
        }

        // Filtering only runs when the owner id passes this check, so refunds stays empty until it
        // does.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(ownerId)) {
            filterRefunds();
        }
    }

    /**
     * Requires ownerId, beneficiaryId and a matching beneficiary entry, or it throws
     * NullPointerException.
     */
    public void filterRefunds() {
        if (!this.refunds.isEmpty()) {
            this.refunds.clear();
        }
        // The contract owner sees every refund; other beneficiaries see only their own.
        if (ownerId.equals(beneficiaries.get(beneficiaryId).getIdentifiant())) {
            for (Refund refund : this.allRefunds) {
                this.refunds.add(refund);
            }
        } else {
            for (Refund refund : this.allRefunds) {
                if (beneficiaryId.equals(refund.getBeneficiaryIdentifier())) {
                    this.refunds.add(refund);
                }
            }
        }
        // Counts are rebuilt from the filtered refunds on each filtering.
        refundCountByType.clear();
        countRefundsByType();
    }

    private void countRefundsByType() {
        for (Refund refund : this.refunds) {
            final String code = refund.getCodeFamilleActes();
            // A null code is counted under a null key.
            if (refundCountByType.get(code) == null) {
                refundCountByType.put(code, 1);
            } else {
                refundCountByType.put(code, refundCountByType.get(code) + 1);
            }
        }
    }

    /**
     * @return the progress listener
     */
    public FormBuilder getProgressListener() {
        return progressListener;
    }

    /**
     * Sets the progress listener
     *
     * @param progressListener the progress listener
     */
    public void setProgressListener(final FormBuilder progressListener) {
        this.progressListener = progressListener;
    }

    public Map<String, Integer> getRefundCountByType() {
        return refundCountByType;
    }

    public List<DispatchedCares> getDispatchedCares() {
        return dispatchedCares;
    }

    /**
     * Sets date filter for search
     *
     * @param filterStart start date
     * @param filterEnd   end date
     */
    public void setFilterPeriod(final String filterStart, final String filterEnd) {
        this.filterStart = filterStart;
        this.filterEnd = filterEnd;
    }

    /**
     * @return the filter start
     */
    public String getFilterStart() {
        return filterStart;
    }

    /**
     * @return the filter end
     */
    public String getFilterEnd() {
        return filterEnd;
    }

    public Map<RefundField, Object> getExtras() {
        return extras;
    }

    public Object getExtra(final RefundField field) {
        return extras.get(field);
    }

    public void clearExtras() {
        extras.clear();
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    /**
     * @return the previously associated access code
     */
    public String getAccessCode() {
        return accessCode;
    }

    /**
     * Sets the access code
     *
     * @param accessCode the access code
     */
    public void setAccessCode(final String accessCode) {
        this.accessCode = accessCode;
    }

    /**
     * @return the secondary id
     */
    public String getSecondaryId() {
        return secondaryId;
    }

    /**
     * Sets the secondary id
     *
     * @param secondaryId the secondary id
     */
    public void setSecondaryId(final String secondaryId) {
        this.secondaryId = secondaryId;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the title
     *
     * @param title the title
     */
    public void setTitle(final String title) {
        this.title = title;
    }

    /**
     * @return the subtitle
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Sets the subtitle
     *
     * @param subtitle the subtitle
     */
    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(final Country country) {
        this.country = country;
    }

    public void setSelectedItem(final GenericKeyValueItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(final int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * @return the page size
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * Updates the page size
     *
     * @param pageSize the page size
     */
    public void setPageSize(final int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * @return the language code
     */
    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * Sets the language code
     *
     * @param languageCode the language code
     */
    public void setLanguageCode(final String languageCode) {
        this.languageCode = languageCode;
    }

    public List<GenericKeyValueItem> getKeyValueItems() {
        return keyValueItems;
    }

    public void setKeyValueItems(final List<GenericKeyValueItem> keyValueItems) {
        // Copies the given list first, then clears the old list, which callers may still hold,
        // and adopts the copy.
        final List<GenericKeyValueItem> items = keyValueItems == null ? null : new ArrayList<>(keyValueItems);
        this.keyValueItems.clear();
        this.keyValueItems = items;
    }

    /**
     * Resets the selection
     */
    public void resetSelection() {
        // Clears whichever list is current, including the copy made by setKeyValueItems.
        keyValueItems.clear();
        resMedResponse = null;
        languageCode = null;
        country = null;
    }

    /**
     * @return the ResMed response
     */
    public ResMedResponse getResMedResponse() {
        return resMedResponse;
    }

    /**
     * Updates the ResMed response
     *
     * @param resMedResponse the ResMed response
     */
    public void setResMedResponse(final ResMedResponse resMedResponse) {
        this.resMedResponse = resMedResponse;
    }
}
