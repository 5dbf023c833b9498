/*
 * Describes a beneficiary update as three groups of details, each with a flag telling whether it
 * differs from the previous state. The public constructor takes the old and updated Beneficiary,
 * copies the updated groups and sets each flag by an equals comparison. The package-private
 * accessors serve the mapper in this package.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.user.BankAccountDetails;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.models.user.CountTransmissionMode;
import com.selvivan.henner.core.models.user.PostalAndMobileDetails;

@JsonObject
public class UpdateBeneficiaryDetailsRequest {

    @JsonField
    private BankAccountDetails bankAccountDetails;

    @JsonField
    private boolean bankAccountDetailsModified;

    @JsonField
    private PostalAndMobileDetails postalAndMobileDetails;

    @JsonField
    private boolean postalAndMobileDetailsModified;

    @JsonField
    private CountTransmissionMode countTransmissionMode;

    @JsonField
    private boolean countTransmissionModeModified;

    /**
     * No-argument constructor required by LoganSquare library
     */
    UpdateBeneficiaryDetailsRequest() {
    }

    /**
     * Both old and updated must be non-null, and so must updated's bank account details,
     * postal/mobile details and modes, because a method is called on each of them.
     */
    public UpdateBeneficiaryDetailsRequest(Beneficiary old, Beneficiary updated) {
        bankAccountDetails = updated.getCoordonneesBancaires();
        bankAccountDetailsModified = !updated.getCoordonneesBancaires().equals(old.getCoordonneesBancaires());
        postalAndMobileDetails = updated.getCoordonneesPostalesEtMobiles();
        postalAndMobileDetailsModified = !updated.getCoordonneesPostalesEtMobiles().equals(old.getCoordonneesPostalesEtMobiles());
        // The transmission mode sent is not copied from updated's modes. A fresh object is built
        // whose only set value is the electronic-alert flag, taken from the updated postal and
        // mobile details.
        CountTransmissionMode countTransmissionMode = new CountTransmissionMode();
        countTransmissionMode.setByElectronicAlert(updated.getCoordonneesPostalesEtMobiles().isEstModeReceptionDecomptesParAlerteElectronique());
        this.countTransmissionMode = countTransmissionMode;
        // True only when updated has a mode and its modes differ from old's. For example, a null
        // mode gives false even if other parts changed, because && stops before equals is reached.
        countTransmissionModeModified = updated.getModesReceptionDecomptes().getMode() != null
                && !updated.getModesReceptionDecomptes().equals(old.getModesReceptionDecomptes());
    }

    BankAccountDetails getBankAccountDetails() {
        return bankAccountDetails;
    }

    void setBankAccountDetails(BankAccountDetails bankAccountDetails) {
        this.bankAccountDetails = bankAccountDetails;
    }

    boolean isBankAccountDetailsModified() {
        return bankAccountDetailsModified;
    }

    public void setBankAccountDetailsModified(boolean bankAccountDetailsModified) {
        this.bankAccountDetailsModified = bankAccountDetailsModified;
    }

    PostalAndMobileDetails getPostalAndMobileDetails() {
        return postalAndMobileDetails;
    }

    void setPostalAndMobileDetails(PostalAndMobileDetails postalAndMobileDetails) {
        this.postalAndMobileDetails = postalAndMobileDetails;
    }

    boolean isPostalAndMobileDetailsModified() {
        return postalAndMobileDetailsModified;
    }

    void setPostalAndMobileDetailsModified(boolean postalAndMobileDetailsModified) {
        this.postalAndMobileDetailsModified = postalAndMobileDetailsModified;
    }

    public CountTransmissionMode getCountTransmissionMode() {
        return countTransmissionMode;
    }

    public void setCountTransmissionMode(CountTransmissionMode countTransmissionMode) {
        this.countTransmissionMode = countTransmissionMode;
    }

    public boolean isCountTransmissionModeModified() {
        return countTransmissionModeModified;
    }

    public void setCountTransmissionModeModified(boolean countTransmissionModeModified) {
        this.countTransmissionModeModified = countTransmissionModeModified;
    }
}
