/*
 * Navigator for one activity. Most methods build a fragment and pass it to show, which replaces
 * the fragment in the given container and pushes that change on the back stack. Tab and section
 * moves instead cast the context to MainActivityBase, so those methods need that activity as
 * context. showNextEclaimingStep asks EclaimingCreator for the step after the fragment now in the
 * container. The end dialog is shown over the current screen rather than through show.
 */
package com.selvivan.henner.core;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvivan.henner.core.activities.MainActivityBase;
import com.selvivan.henner.core.ui.attachment.AttachmentListFragment;
import com.selvivan.henner.core.ui.eclaiming.EclaimingCreator;
import com.selvivan.henner.core.ui.eclaiming.create.activation.EclaimingActivationStepFragment;
import com.selvivan.henner.core.ui.eclaiming.create.beneficiaryselector.BeneficiarySelectorFragment;
import com.selvivan.henner.core.ui.eclaiming.create.confirmation.EclaimingConfirmationFragment;
import com.selvivan.henner.core.ui.eclaiming.create.country.EclaimingCountrySelectorFragment;
import com.selvivan.henner.core.ui.eclaiming.create.currency.EclaimingCurrencySelectorFragment;
import com.selvivan.henner.core.ui.eclaiming.create.enddialog.EclaimingEndDialogFragment;
import com.selvivan.henner.core.ui.eclaiming.create.form.EclaimingFormFragment;
import com.selvivan.henner.core.ui.eclaiming.create.mailonly.EclaimingMailOnlyFragment;
import com.selvivan.henner.core.ui.eclaiming.create.mailstep.EclaimingMailStepFragment;
import com.selvivan.henner.core.ui.eclaiming.create.question.EclaimingQuestionStepFragment;
import com.selvivan.henner.core.ui.eclaiming.create.remotetransmission.RemoteTransmissionFragment;
import com.selvivan.henner.core.ui.eclaiming.details.detail.DraftEclaimingDetailsFragment;
import com.selvivan.henner.core.ui.eclaiming.details.pending.PendingEclaimingFragment;
import com.selvivan.henner.core.ui.refund.details.RefundDetailsFragment;
import com.selvivan.henner.core.ui.refund.pending.electronicdocument.RefundPendingElectronicDocumentFragment;
import com.selvivan.henner.core.ui.refund.pending.paperdocument.RefundPendingPaperDocumentFragment;
import com.selvivan.henner.core.ui.reimbursementfilter.ReimbursementFilterFragment;

/**
 * The {@link Navigator} of an activity: shows fragments in the activity's fragment container and
 * hands the tabs and sections to the main activity.
 */
public final class AppFragmentNavigator implements Navigator {

    /**
     * Cast to MainActivityBase by the tab and section methods; only goBack checks its type first.
     */
    private final Context context;

    private final FragmentManager fragmentManager;

    private final int fragmentContainerId;

    public AppFragmentNavigator(Context context, FragmentManager fragmentManager, int fragmentContainerId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.fragmentContainerId = fragmentContainerId;
    }

    /** Shows the fragment in the container, above the current one. */
    public void show(Fragment fragment) {
        // The simple class name is both the fragment tag and the back-stack entry name, so two
        // screens of one class share a name.
        String tag = fragment.getClass().getSimpleName();
        // commitAllowingStateLoss lets the change run even after the activity saved its state, at
        // the cost of losing it if that saved state is restored later.
        fragmentManager.beginTransaction()
                .replace(fragmentContainerId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    @Override
    public void showNextEclaimingStep() {
        // The current step is whatever fragment now sits in the container; a null answer means
        // there is no further step and nothing is shown.
        Fragment next = EclaimingCreator.nextStep(fragmentManager.findFragmentById(fragmentContainerId));
        if (next != null) {
            show(next);
        }
    }

    @Override
    public void goToEclaimingForm() {
        show(new EclaimingFormFragment());
    }

    @Override
    public void goToPendingDemands() {
        // Empties the back stack, then selects tab position 1.
        navigateToTab(1);
    }

    /**
     * Requires the context to be a MainActivityBase, which opens the section itself.
     */
    @Override
    public void openContractSection(String section) {
        ((MainActivityBase) context).openSection(section);
    }

    @Override
    public void navigate(String section) {
        // Same path as openContractSection: any key goes to MainActivityBase.openSection.
        openContractSection(section);
    }

    @Override
    public void navigateToHome() {
        // Position 0 is the home tab that the Navigator contract names.
        navigateToTab(0);
    }

    @Override
    public void goBack() {
        // As the back key: leaving the last screen above the tabs shows the tabs again
        if (context instanceof MainActivityBase) {
            ((MainActivityBase) context).onBackPressed();
        } else {
            // Without the main activity, only the top entry is popped; popBackStack is queued, so
            // the change lands once the fragment manager runs its pending transactions.
            fragmentManager.popBackStack();
        }
    }

    private void navigateToTab(int position) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so all screens pushed by
        // show are gone before the tab changes. For example, a form and a confirmation above tab 2
        // both pop, then tab 0 or 1 is selected.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        ((MainActivityBase) context).selectTab(position);
    }

    @Override
    public void showEclaimingActivationStep() {
        show(new EclaimingActivationStepFragment());
    }

    @Override
    public void showRemoteTransmission() {
        show(new RemoteTransmissionFragment());
    }

    @Override
    public void showEclaimingMailStep() {
        show(new EclaimingMailStepFragment());
    }

    @Override
    public void showEclaimingMailOnly() {
        show(new EclaimingMailOnlyFragment());
    }

    @Override
    public void showBeneficiarySelector(int invoiceIndex) {
        show(BeneficiarySelectorFragment.companion.newInstance(invoiceIndex));
    }

    @Override
    public void showEclaimingCountrySelector() {
        show(new EclaimingCountrySelectorFragment());
    }

    @Override
    public void showEclaimingCurrencySelector() {
        show(new EclaimingCurrencySelectorFragment());
    }

    @Override
    public void showEclaimingQuestionStep() {
        show(new EclaimingQuestionStepFragment());
    }

    @Override
    public void showEclaimingConfirmation() {
        show(new EclaimingConfirmationFragment());
    }

    @Override
    public void showEclaimingEndDialog() {
        // Shown through the dialog's own show with a fixed tag, so it overlays the container
        // instead of replacing its fragment or being pushed by show.
        new EclaimingEndDialogFragment().show(fragmentManager, "EclaimingEndDialog");
    }

    @Override
    public void showAttachmentList(int attachmentGroupId, int requestCode) {
        show(AttachmentListFragment.newInstance(attachmentGroupId, requestCode));
    }

    @Override
    public void showDraftEclaimingDetails(int eclaimingId) {
        show(DraftEclaimingDetailsFragment.Companion.newInstance(eclaimingId));
    }

    @Override
    public void showPendingEclaiming(int eclaimingId) {
        show(PendingEclaimingFragment.Companion.newInstance(eclaimingId));
    }

    @Override
    public void showRefundDetails(int refundCountId, int refundActLineId) {
        // Both ids pass unchanged to the factory; the two pending-document variants below take the
        // same pair.
        show(RefundDetailsFragment.companion.newInstance(refundCountId, refundActLineId));
    }

    @Override
    public void showRefundPendingPaperDocument(int refundCountId, int refundActLineId) {
        show(RefundPendingPaperDocumentFragment.Companion.newInstance(refundCountId, refundActLineId));
    }

    @Override
    public void showRefundPendingElectronicDocument(int refundCountId, int refundActLineId) {
        show(RefundPendingElectronicDocumentFragment.Companion.newInstance(refundCountId, refundActLineId));
    }

    @Override
    public void showReimbursementFilter() {
        show(new ReimbursementFilterFragment());
    }

    /**
     * Handed to MainActivityBase rather than stacked in this container.
     */
    @Override
    public void showDispatchedCares() {
        ((MainActivityBase) context).showDispatchedCares();
    }
}
