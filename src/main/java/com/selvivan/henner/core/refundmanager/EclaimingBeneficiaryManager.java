/*
 * Builds on EclaimingManager, which holds the e-claim being created. Beneficiary lists come from
 * its initialization answer and its invoices. The remote transmission state is derived from that
 * answer combined with the member's choices, which are kept in a private
 * AppEclaimingPersistedInformation. Those choices live only in this instance and start empty, so a
 * newly built manager starts over.
 */
package com.selvivan.henner.core.refundmanager;

import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.models.eclaiming.EclaimingInvoice;
import com.selvivan.henner.core.models.eclaiming.response.EclaimingInitializationResponse;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.network.EclaimingApi;
import com.selvivan.henner.core.platform.NetworkResultHandler;
import com.selvivan.henner.core.refund.AppEclaimingPersistedInformation;
import com.selvivan.henner.core.ui.eclaiming.create.activation.model.EclaimingServiceStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The beneficiaries of the e-claim being created: who an invoice may be for, which ones an invoice
 * is for, and their remote transmission (EDI) state, with the member's choices about it (the
 * advertising banner, the activation request).
 */
public final class EclaimingBeneficiaryManager {

    private final EclaimingApi eclaimingApi;
    private final NetworkResultHandler networkResultHandler;
    private final EclaimingManager eclaimingManager;
    private final CoreDataSource coreDataSource;
    private final RefundHelper refundHelper;
    /**
     * All flags start false, so the advertising is visible and no activation is pending until the
     * member acts.
     */
    private final AppEclaimingPersistedInformation persistedInformation = new AppEclaimingPersistedInformation();

    public EclaimingBeneficiaryManager(EclaimingApi eclaimingApi, NetworkResultHandler networkResultHandler,
                                       EclaimingManager eclaimingManager, CoreDataSource coreDataSource, RefundHelper refundHelper) {
        this.eclaimingApi = eclaimingApi;
        this.networkResultHandler = networkResultHandler;
        this.eclaimingManager = eclaimingManager;
        this.coreDataSource = coreDataSource;
        this.refundHelper = refundHelper;
    }

    /**
     * @return the beneficiaries an invoice may be for, as the initialization answer lists them;
     *         the current beneficiary alone when there is none
     */
    public List<Beneficiary> getBeneficiaries() {
        // The list is also empty before initialization, because EclaimingManager returns an empty
        // list until it holds an answer.
        List<Beneficiary> beneficiaries = eclaimingManager.getBeneficiaries();
        if (beneficiaries == null || beneficiaries.isEmpty()) {
            Beneficiary current = coreDataSource.getCurrentBeneficiary();
            // A null current beneficiary gives an empty list; both the singleton and the empty
            // list are immutable, so callers must not add to the result.
            return current != null ? Collections.singletonList(current) : Collections.<Beneficiary>emptyList();
        }
        return beneficiaries;
    }

    /**
     * @return the beneficiaries of the invoice at this 0-based index
     */
    public List<Beneficiary> getInvoiceBeneficiaries(int invoiceIndex) {
        // getInvoice indexes the list directly, so an index outside 0..size-1 throws
        // IndexOutOfBoundsException.
        List<Beneficiary> beneficiaries = eclaimingManager.getInvoice(invoiceIndex).getBeneficiaries();
        return beneficiaries != null ? beneficiaries : Collections.<Beneficiary>emptyList();
    }

    /**
     * Sets the beneficiaries of the invoice at this 0-based index.
     */
    public void setInvoiceBeneficiaries(int invoiceIndex, List<Beneficiary> beneficiaries) {
        EclaimingInvoice invoice = eclaimingManager.getInvoice(invoiceIndex);
        // Copying the list keeps later changes to the caller's list out of the invoice; a null
        // list throws NullPointerException.
        invoice.setBeneficiaries(new ArrayList<>(beneficiaries));
    }

    /**
     * @return the remote transmission state of the member's beneficiaries: MAIL_ONLY when no one
     *         can have it, PENDING while an activation is in progress (or was asked here), ENABLED
     *         when it is active for all, else DISABLED
     */
    public EclaimingServiceStatus getStatus() {
        // Checking isInitialized first avoids reading an answer that was never stored.
        EclaimingInitializationResponse data = eclaimingManager.isInitialized() ? eclaimingManager.getEclaimingData() : null;
        if (data == null) {
            return EclaimingServiceStatus.DISABLED;
        }
        // Impossibility beats everything else, so an activation requested here still reads
        // MAIL_ONLY when the server says no one can have it.
        if (isTrue(data.getTeletransmissionImpossiblePourTousBeneficiaires()) || isTrue(data.getRemoteTransmissionImpossible())) {
            return EclaimingServiceStatus.MAIL_ONLY;
        }
        // A local request counts as pending before the server reflects it; for example, all flags
        // false plus requestRemoteTransmission() gives PENDING rather than DISABLED.
        if (isTrue(data.getTeletransmissionEnCoursDactivation()) || persistedInformation.isRemoteTransmissionRequested()) {
            return EclaimingServiceStatus.PENDING;
        }
        // Only full activation is ENABLED; transmission active for some beneficiaries but not all
        // falls through to DISABLED.
        if (isTrue(data.getTeletransmissionActivePourTous())) {
            return EclaimingServiceStatus.ENABLED;
        }
        return EclaimingServiceStatus.DISABLED;
    }

    private static boolean isTrue(Boolean value) {
        // The answer's flags are nullable Booleans; null counts as false, and this avoids unboxing
        // a null.
        return value != null && value;
    }

    /**
     * @return whether the remote transmission advertising is still to be shown: neither closed
     *         nor made pointless by an activation request
     */
    public boolean isAdvertisingVisible() {
        return !persistedInformation.isAdvertisingDismissed() && !persistedInformation.isRemoteTransmissionRequested();
    }

    /**
     * Hides the remote transmission advertising from now on.
     */
    public void dismissAdvertising() {
        persistedInformation.setAdvertisingDismissed(true);
    }

    /**
     * @return whether the member asked, on the activation step, not to be shown it again
     */
    public boolean isRemoteTransmissionActivationRequested() {
        // Backed by the activation-step dismissal flag, which is separate from the flag that
        // requestRemoteTransmission sets.
        return persistedInformation.isActivationStepDismissed();
    }

    /**
     * Writes only the activation-step dismissal flag; getStatus and isAdvertisingVisible do not
     * read it.
     */
    public void setRemoteTransmissionActivationRequested(boolean requested) {
        persistedInformation.setActivationStepDismissed(requested);
    }

    /**
     * @return whether the remote transmission screen still advertises the activation: the
     *         advertising was not closed and no activation was asked
     */
    public boolean isRequested() {
        // Returns the same value as isAdvertisingVisible, so it turns false after either
        // dismissAdvertising or requestRemoteTransmission.
        return isAdvertisingVisible();
    }

    /**
     * Records that the member asked for remote transmission: the state reads PENDING from now on.
     */
    public void requestRemoteTransmission() {
        // This also hides the advertising, because isAdvertisingVisible checks the same flag.
        persistedInformation.setRemoteTransmissionRequested(true);
    }
}
