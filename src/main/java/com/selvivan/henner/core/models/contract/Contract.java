package com.selvivan.henner.core.models.contract;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.models.user.BeneficiaryRelationship;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.joda.time.LocalDateTime;

/**
 * POJO to represent a contract.
 */
@SuppressLint("ParcelCreator")
@JsonObject
public class Contract implements Parcelable {

    /**
     * List of beneficiaries under this contract.
     */
    @JsonField
    private List<Beneficiary> beneficiaries;

    /**
     * Tells if the contract is collective.
     */
    @JsonField
    private boolean collective;

    /**
     * Tells if the certificate edition of affiliation is allowed.
     */
    @JsonField
    private boolean editionCertificateAllowed;

    /**
     * List of bills for this contract.
     */
    @JsonField
    private ArrayList<Bill> bills;

    /**
     * Document groups for this contract.
     */
    @JsonField
    private List<DocumentGroup> documentGroups;

    /**
     * Affiliation identifier.
     */
    @JsonField
    private int affiliationIdentifier;

    /**
     * External identifier.
     */
    @JsonField
    private String externalIdentifier;

    /**
     * Contract label.
     */
    @JsonField
    private String label;

    /**
     * External number.
     */
    @JsonField
    private long externalNumber;

    /**
     * Trigram of the contract.
     */
    @JsonField
    private String trigram;

    /**
     * Management unit.
     */
    @JsonField
    private ManagementUnit managementUnit;

    public List<Beneficiary> getBeneficiaries() {
        return beneficiaries;
    }

    public void setBeneficiaries(final List<Beneficiary> beneficiaries) {
        this.beneficiaries = beneficiaries;
    }

    public boolean getCollective() {
        return collective;
    }

    public void setCollective(final boolean collective) {
        this.collective = collective;
    }

    public boolean getEditionCertificateAllowed() {
        return editionCertificateAllowed;
    }

    public void setEditionCertificateAllowed(final boolean editionCertificateAllowed) {
        this.editionCertificateAllowed = editionCertificateAllowed;
    }

    public ArrayList<Bill> getBills() {
        return bills;
    }

    public void setBills(final ArrayList<Bill> bills) {
        this.bills = bills;
    }

    public List<DocumentGroup> getDocumentGroups() {
        return documentGroups;
    }

    public void setDocumentGroups(final List<DocumentGroup> documentGroups) {
        this.documentGroups = documentGroups;
    }

    public int getAffiliationIdentifier() {
        return affiliationIdentifier;
    }

    public void setAffiliationIdentifier(final int affiliationIdentifier) {
        this.affiliationIdentifier = affiliationIdentifier;
    }

    public String getExternalIdentifier() {
        return externalIdentifier;
    }

    public void setExternalIdentifier(final String externalIdentifier) {
        this.externalIdentifier = externalIdentifier;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public long getExternalNumber() {
        return externalNumber;
    }

    public void setExternalNumber(final long externalNumber) {
        this.externalNumber = externalNumber;
    }

    public String getTrigram() {
        return trigram;
    }

    public void setTrigram(final String trigram) {
        this.trigram = trigram;
    }

    public ManagementUnit getManagementUnit() {
        return managementUnit;
    }

    public void setManagementUnit(final ManagementUnit managementUnit) {
        this.managementUnit = managementUnit;
    }

    /**
     * Returns the {@link Beneficiary} identified by its id in this contract.
     *
     * @param pid id of the beneficiary.
     * @return the found beneficiary, or <code>null</code> if looking for a wrong id.
     */
    public Beneficiary findBeneficiary(final String pid) {
        // Throws if beneficiaries was never set or the JSON had no array, and if pid is null while
        // the list is non-empty.
        for (final Beneficiary beneficiary : getBeneficiaries()) {
            // The first beneficiary whose id matches wins when ids repeat.
            if (pid.equals(beneficiary.getIdentifiant())) return beneficiary;
        }
        return null;
    }

    /**
     * Returns the coverage start of the first AF beneficiary, or null when none is AF; a
     * beneficiary with a null relationship code throws.
     */
    public LocalDateTime getHolderSince() {
        for (final Beneficiary beneficiary : beneficiaries) {
            if (beneficiary.getCodeLienParente().equals(BeneficiaryRelationship.AF)) {
                return beneficiary.getActiveDateDebutCouverture();
            }
        }
        return null;
    }

    /**
     * Retrieve the more detailed name to represent the contract.
     *
     * @return the more detailed name to represent the contract.
     */
    public String getDisplayName(final Context context) {
        // Example: a coverage label "X" and label "Y" give "X : Y"; a null label prints as "null".
        return getCoverageLabel(context) + " : " + label;
    }

    /**
     * Format the label of the coverage.
     *
     * @return the label of the coverage.
     */
    private String getCoverageLabel(final Context context) {
        // Depends on a current beneficiary being set in the session; the surcomplementaire flag
        // picks the supp strings, then collective picks between the two of each pair.
        return SessionManager.getInstance().getCurrentBeneficiary().isContratSurcomplementaire()
                ? context.getString(collective
                ? R.string.contract_supp_collective_healthcare
                : R.string.contract_supp_healthcare) : context.getString(
                collective ? R.string.contract_collective_healthcare
                        : R.string.contract_individual_healthcare);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Contract contract = (Contract) o;
        // Lists are compared element by element in order, so the same beneficiaries in another
        // order make contracts unequal.
        return collective == contract.collective &&
                editionCertificateAllowed == contract.editionCertificateAllowed &&
                affiliationIdentifier == contract.affiliationIdentifier &&
                externalNumber == contract.externalNumber &&
                Objects.equals(beneficiaries, contract.beneficiaries) &&
                Objects.equals(bills, contract.bills) &&
                Objects.equals(documentGroups, contract.documentGroups) &&
                Objects.equals(externalIdentifier, contract.externalIdentifier) &&
                Objects.equals(label, contract.label) &&
                Objects.equals(trigram, contract.trigram) &&
                Objects.equals(managementUnit, contract.managementUnit);
    }

    @Override
    public int hashCode() {
        // Lists to the same fields as equals so equal contracts share a hash code.
        return Objects.hash(beneficiaries, collective, editionCertificateAllowed, bills,
                documentGroups, affiliationIdentifier, externalIdentifier, label, externalNumber,
                trigram, managementUnit);
    }

    /**
     * Comparator object to sort the contracts.
     */
    public static class ContractComparator implements Serializable, Comparator {
        private final String beneficiaryId;

        @Override
        public int compare(final Object lhs, final Object rhs) {
            // Priorities range from 0 to 3, so the subtraction cannot overflow.
            return compareByPriority((Contract) lhs, (Contract) rhs);
        }

        /**
         * Creates a comparator for the given beneficiary.
         *
         * @param beneficiaryId id of the beneficiary.
         */
        public ContractComparator(final String beneficiaryId) {
            this.beneficiaryId = beneficiaryId;
        }

        /**
         * Compare the contracts by their priority, the contract with the highest priority
         * coming first.
         *
         * @param lhs first <code>Contract</code>
         * @param rhs second <code>Contract</code>
         * @return the priority of <code>rhs</code> minus the priority of <code>lhs</code>.
         */
        public int compareByPriority(final Contract lhs, final Contract rhs) {
            final int priorityLeft = priorityOf(lhs);
            final int priorityRight = priorityOf(rhs);

            // Reversed subtraction puts higher priority first; for example priorities 1 and 3 give
            // 3 - 1 = 2, so rhs sorts before lhs.
            return priorityRight - priorityLeft;
        }

        /**
         * Evaluate, for a contract, a priority value following its type (main, complementary...).
         *
         * @param contract contract to evaluate priority value from.
         * @return the priority value.
         */
        private int priorityOf(final Contract contract) {
            // The beneficiary must be present in every compared contract; a null result throws on
            // the next line.
            final Beneficiary beneficiary = contract.findBeneficiary(beneficiaryId);

            // One point each for AF relationship, complementary contract and collective contract,
            // so a value from 0 to 3.
            int priority = 0;

            if (beneficiary.getCodeLienParente().equals(BeneficiaryRelationship.AF)) {
                priority++;
            }

            if (beneficiary.isContratComplementaire()) {
                priority++;
            }

            if (contract.getCollective()) {
                priority++;
            }

            return priority;
        }
    }
}
