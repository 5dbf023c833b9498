/*
 * Turns each refund and e-claim step into a named screen or event with a fixed French label and
 * sends it through the AuthHelper. One flag, tagActive, decides what is sent: trackEclaiming and
 * the two e-claim screen methods check it, while teletransmission choices, downloads, end-dialog
 * choices, drafts and refund screens are sent whatever it holds. The flag starts true and keeps
 * its last value until setTagActive changes it, so once set false the e-claim steps stay silent
 * until something sets it back.
 */
package com.selvivan.henner.core.analytics;

/**
 * Analytics of the refund and e-claim screens. While the tag is inactive (an e-claim being edited
 * again rather than created), the creation steps are not tracked.
 */
public final class ReimbursementTagManager {

    private final AuthHelper authHelper;

    /**
     * Starts true, so a new manager tracks creation steps until it is told otherwise.
     */
    private boolean tagActive = true;

    public ReimbursementTagManager(AuthHelper authHelper) {
        this.authHelper = authHelper;
    }

    public void setTagActive(boolean tagActive) {
        this.tagActive = tagActive;
    }

    /**
     * Every e-claim display event goes through here, so this check is the one place those events
     * are silenced.
     */
    private void trackEclaiming(String action, String label) {
        if (tagActive) {
            authHelper.trackEvent(Screen.Eclaiming.getLabel(), action, label);
        }
    }

    public void trackActivationStepDisplayed() {
        if (tagActive) {
            authHelper.trackScreen(Screen.Teletransmission.getLabel());
        }
    }

    public void trackRemoteTransmissionActivation(boolean activated) {
        // Not gated by tagActive, so the choice is sent even while an e-claim is edited; true
        // sends the activate label, false the continue label.
        authHelper.trackEvent(Screen.Teletransmission.getLabel(), EventAction.Activate.getLabel(), activated ? "Activer" : "Continuer");
    }

    /**
     * The four display methods below differ only in label: mail sending, mail only, pending
     * teletransmission and teletransmission, all gated by tagActive through trackEclaiming.
     */
    public void tagEclaimingMailOnly() {
        trackEclaiming(EventAction.Display.getLabel(), "Envoi par courrier");
    }

    public void trackMailOnly() {
        trackEclaiming(EventAction.Display.getLabel(), "Courrier uniquement");
    }

    public void trackPending() {
        trackEclaiming(EventAction.Display.getLabel(), "Télétransmission en attente");
    }

    public void trackDefault() {
        trackEclaiming(EventAction.Display.getLabel(), "Télétransmission");
    }

    public void trackConfirmationScreen() {
        if (tagActive) {
            // The screen name is the e-claim label with a suffix appended, so renaming that label
            // renames this screen as well.
            authHelper.trackScreen(Screen.Eclaiming.getLabel() + " - Confirmation");
        }
    }

    public void trackDisplayFileClick() {
        // Not gated by tagActive, unlike the e-claim screen and display events.
        authHelper.trackEvent(Screen.Eclaiming.getLabel(), EventAction.Download.getLabel(), "Récapitulatif");
    }

    public void tagEclaimingEndDialogChoice(boolean newEclaiming) {
        // true sends the new demand label, false the label of demands in progress.
        authHelper.trackEvent(Screen.Eclaiming.getLabel(), EventAction.Click.getLabel(), newEclaiming ? "Nouvelle demande" : "Demandes en cours");
    }

    public void tagDraftDetailsScreen() {
        authHelper.trackScreen(Screen.PendingRefund.getLabel() + " - Brouillon");
    }

    public void tagDraftAction(boolean edit) {
        // Edit and delete share one category and one draft label and differ only by action.
        authHelper.trackEvent(Screen.PendingRefund.getLabel(), edit ? EventAction.Edit.getLabel() : EventAction.Delete.getLabel(), "Brouillon");
    }

    public void tagEditDraftError() {
        authHelper.trackEvent(Screen.PendingRefund.getLabel(), EventAction.ValidateFail.getLabel(), "Brouillon");
    }

    public void trackRefundList() {
        authHelper.trackScreen(Screen.Refunds.getLabel());
    }

    public void trackRefundDetails() {
        authHelper.trackScreen(Screen.RefundsDetails.getLabel());
    }

    public void trackRefundPendingDocument(boolean electronic) {
        // Each kind of supporting documents becomes its own screen: the pending refund label plus
        // an electronic or a paper suffix.
        authHelper.trackScreen(Screen.PendingRefund.getLabel() + (electronic ? " - Justificatifs électroniques" : " - Justificatifs papier"));
    }

    public void trackRefundDocumentsSent() {
        authHelper.trackEvent(Screen.PendingRefund.getLabel(), EventAction.Send.getLabel(), "Justificatifs");
    }

    public void trackRefundFilter() {
        authHelper.trackScreen(Screen.Refunds.getLabel() + " - Filtres");
    }

    /** The e-claim tile of the demands grid was clicked. */
    public void tagEclaimingClick() {
        // The category is the demands grid, and the label reuses the e-claim screen label to name
        // the tile.
        authHelper.trackEvent(Screen.MyDemands.getLabel(), EventAction.Click.getLabel(), Screen.Eclaiming.getLabel());
    }
}
