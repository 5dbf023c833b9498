/*
 * Decides what the mail step shows and where each choice leads. Every resume and every banner
 * dismissal rebuilds one view model from three sources: the construction-time flags, the
 * beneficiary manager's advertising state, and the threshold held by the e-claim manager. Choosing
 * an e-claim hands creation to EclaimingCreator and registers its subscription for auto-disposal.
 * Choosing post navigates to the mail-only screen.
 */
package com.selvivan.henner.core.ui.eclaiming.create.mailstep;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.models.eclaiming.EclaimingThreshold;
import com.selvivan.henner.core.refundmanager.EclaimingBeneficiaryManager;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.ui.eclaiming.EclaimingCreator;
import com.selvivan.henner.core.ui.eclaiming.create.mailstep.model.EclaimingMailStepViewModel;
import com.selvivan.henner.core.ui.format.CurrencyFormatKt;

/**
 * Presenter of the mail step: an e-claim (with its "new" badge and the remote transmission
 * advertising, as the app's flags allow) or a claim by post.
 */
public final class EclaimingMailStepPresenter extends MvpPresenter<Navigator, EclaimingMailStepContract.View>
        implements EclaimingMailStepContract.Presenter {

    private final EclaimingBeneficiaryManager eclaimingBeneficiaryManager;
    private final EclaimingManager eclaimingManager;
    private final EclaimingCreator eclaimingCreator;
    private final boolean showNewBadge;
    /**
     * Both flags are fixed at construction; the banner also needs the beneficiary manager's own
     * consent at each render.
     */
    private final boolean showAdvertising;

    public EclaimingMailStepPresenter(EclaimingMailStepContract.View view, Navigator navigator,
                                      EclaimingBeneficiaryManager eclaimingBeneficiaryManager, EclaimingManager eclaimingManager,
                                      ReimbursementTagManager reimbursementTagManager, EclaimingCreator eclaimingCreator,
                                      boolean showNewBadge, boolean showAdvertising) {
        super(view, navigator);
        this.eclaimingBeneficiaryManager = eclaimingBeneficiaryManager;
        this.eclaimingManager = eclaimingManager;
        this.eclaimingCreator = eclaimingCreator;
        this.showNewBadge = showNewBadge;
        this.showAdvertising = showAdvertising;
    }

    @Override
    public void resume() {
        super.resume();
        render();
    }

    private void render() {
        // The threshold is known once an e-claim was initialized; until then "no limit" is told
        EclaimingThreshold threshold = eclaimingManager.isInitialized() ? eclaimingManager.getEclaimingSettings().getThreshold() : null;
        // A missing threshold and an amount of exactly 0 both become "", which the view turns into
        // the no-limit text. Any other amount is formatted with its currency code by
        // formatCurrency.
        String thresholdText = threshold == null || threshold.getAmount() == 0f ? ""
                : CurrencyFormatKt.formatCurrency(threshold.getAmount(), threshold.getCodeDeviseSeuil());
        // The banner shows only when the flag and the manager both allow it, so a dismissal in the
        // manager hides it even while the flag is true.
        getView().showMailStep(new EclaimingMailStepViewModel(showNewBadge,
                showAdvertising && eclaimingBeneficiaryManager.isAdvertisingVisible(), thresholdText));
    }

    @Override
    public void onEclaimingClick() {
        // The subscription returned by createEclaiming goes to addToAutoDisposeList, tying it to
        // this presenter's disposal.
        addToAutoDisposeList(eclaimingCreator.createEclaiming(getView()));
    }

    @Override
    public void onMailClick() {
        getNavigator().showEclaimingMailOnly();
    }

    @Override
    public void onCloseAdvertisingClick() {
        eclaimingBeneficiaryManager.dismissAdvertising();
        // Rendering right away is what hides the banner, since render reads the manager's
        // advertising state again.
        render();
    }
}
