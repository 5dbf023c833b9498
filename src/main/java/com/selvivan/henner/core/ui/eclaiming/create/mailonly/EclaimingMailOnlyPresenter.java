/*
 * Drives the mail-only claim screen and also acts as a CoreDataSource by forwarding each
 * data-source query unchanged to the injected provider. On each resume it records an analytics
 * tag, builds a fresh view model from an empty title and the provider's default management unit
 * address, and pushes it to the view. The view fills in the empty title before display, so this
 * class supplies no screen text of its own.
 */
package com.selvivan.henner.core.ui.eclaiming.create.mailonly;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.referenceTable.Country;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.refundmanager.CoreDataSource;
import com.selvivan.henner.core.ui.eclaiming.create.mailonly.model.EclaimingMailOnlyViewModel;

/**
 * The Class EclaimingMailOnlyPresenter.
 * <p/>
 * Presenter of the mail only remote transmission screen.
 */
public final class EclaimingMailOnlyPresenter
        extends MvpPresenter<Navigator, EclaimingMailOnlyContainer.View>
        implements CoreDataSource, EclaimingMailOnlyContainer.Presenter {

    /**
     * Rebuilt on every resume from the provider's current address.
     */
    private EclaimingMailOnlyViewModel eclaimingMailOnlyViewModel;
    private final ReimbursementTagManager            reimbursementTagManager;
    /**
     * Supplies every CoreDataSource answer this presenter returns, as well as the address shown on
     * screen.
     */
    private final CoreDataSource appReimbursementInformationProvider;

    public EclaimingMailOnlyPresenter(EclaimingMailOnlyContainer.View view, Navigator navigator,
                               ReimbursementTagManager reimbursementTagManager, CoreDataSource appReimbursementInformationProvider) {
        super(view, navigator);
        this.reimbursementTagManager = reimbursementTagManager;
        this.appReimbursementInformationProvider = appReimbursementInformationProvider;
    }

    /**
     * Runs after the base resume; the tag is sent on every resume, not only the first, and the
     * address is read again each time, so a change in the provider shows up when the user comes
     * back to the screen.
     */
    @Override
    public void resume() {
        super.resume();
        reimbursementTagManager.tagEclaimingMailOnly();
        eclaimingMailOnlyViewModel = new EclaimingMailOnlyViewModel(
                "",
                appReimbursementInformationProvider.getDefaultManagementUnitAddress());
        getView().showViewModel(eclaimingMailOnlyViewModel);
    }

    /**
     * Each CoreDataSource method from here down returns the provider's result as it is, with no
     * caching or transformation.
     */
    @Override
    public boolean getHasEclaimingAuthorization() {
        return appReimbursementInformationProvider.getHasEclaimingAuthorization();
    }

    @Override
    public GenericKeyValueItem getHennerPlusDefaultCurrency() {
        return appReimbursementInformationProvider.getHennerPlusDefaultCurrency();
    }

    @Override
    public Country getCountryByCode(String countryCode) {
        return appReimbursementInformationProvider.getCountryByCode(countryCode);
    }

    @Override
    public GenericKeyValueItem getCurrencyByCode(String currencyCode) {
        return appReimbursementInformationProvider.getCurrencyByCode(currencyCode);
    }

    @Override
    public String getDefaultManagementUnitAddress() {
        return appReimbursementInformationProvider.getDefaultManagementUnitAddress();
    }

    @Override
    public boolean getHasDispatchedCares() {
        return appReimbursementInformationProvider.getHasDispatchedCares();
    }

    @Override
    public boolean isCurrentBeneficiaryMainAffiliate() {
        return appReimbursementInformationProvider.isCurrentBeneficiaryMainAffiliate();
    }

    @Override
    public Beneficiary getCurrentBeneficiary() {
        return appReimbursementInformationProvider.getCurrentBeneficiary();
    }
}
