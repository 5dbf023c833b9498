/*
 * Presenter for the e-claiming confirmation screen. On each resume it takes the creation response
 * cached in EclaimingManager, builds an EclaimingConfirmationViewModel from it (invoice count,
 * formatted threshold, dossier reference, demand name, mapped invoices, management unit address)
 * and hands it to the view. The response is kept in a field so that onDisplayFileClick can fetch
 * the recapitulative document for the same dossier reference. resume must therefore run before any
 * click handler. The done and create-new handlers set the tag manager's active flag and then
 * either navigate home or start a new claim. Every subscription goes to the auto-dispose list.
 */
package com.selvivan.henner.core.ui.eclaiming.create.confirmation;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.AppView;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.models.ErrorState;
import com.selvivan.henner.core.models.Success;
import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.models.eclaiming.EclaimingInvoice;
import com.selvivan.henner.core.models.eclaiming.EclaimingThreshold;
import com.selvivan.henner.core.models.eclaiming.ReimbursementRecapitulativeDocument;
import com.selvivan.henner.core.models.eclaiming.response.CreateEclaimingResponse;
import com.selvivan.henner.core.refundmanager.EclaimingManager;
import com.selvivan.henner.core.support.RxErrors;
import com.selvivan.henner.core.ui.eclaiming.EclaimingCreator;
import com.selvivan.henner.core.ui.modelmapper.EclaimingInvoiceMapper;
import com.selvivan.henner.core.utils.CurrencyFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EclaimingConfirmationPresenter extends MvpPresenter<Navigator, EclaimingConfirmationContract.View> implements EclaimingConfirmationContract.Presenter {
    /**
     * Assigned only in resume; onDisplayFileClick reads the dossier reference from it.
     */
    private CreateEclaimingResponse response;
    private final EclaimingCreator eclaimingCreator;
    private final EclaimingManager eclaimingManager;
    private final EclaimingInvoiceMapper invoiceMapper;
    /**
     * Not used here except to be forwarded unchanged to the view with every model.
     */
    private final boolean showCountry;
    private final ReimbursementTagManager reimbursementTagManager;
    /* Key under which this presenter's loading state is reported to the view */
    private final String tag = getClass().getSimpleName();

    public EclaimingConfirmationPresenter(EclaimingConfirmationContract.View view, Navigator navigator, EclaimingManager eclaimingManager, ReimbursementTagManager reimbursementTagManager, EclaimingCreator eclaimingCreator, EclaimingInvoiceMapper invoiceMapper, boolean showCountry) {
        super(view, navigator);
        this.eclaimingManager = eclaimingManager;
        this.reimbursementTagManager = reimbursementTagManager;
        this.eclaimingCreator = eclaimingCreator;
        this.invoiceMapper = invoiceMapper;
        this.showCountry = showCountry;
    }

    /**
     * Tracks the screen on every resume, so returning to the screen tracks it again, and rebuilds
     * the model each time. It throws IllegalStateException when the manager holds no response.
     */
    @Override
    public void resume() {
        super.resume();
        this.reimbursementTagManager.trackConfirmationScreen();
        CreateEclaimingResponse createEclaimingResponse = this.eclaimingManager.getCreateEclaimingResponse();
        if (createEclaimingResponse != null) {
            this.response = createEclaimingResponse;
            EclaimingConfirmationContract.View view = getView();
            List<EclaimingInvoice> originalInvoices = createEclaimingResponse.getOriginalInvoices();
            // The count comes from the original invoices and is zero when that list is null.
            int size = originalInvoices != null ? originalInvoices.size() : 0;
            EclaimingThreshold threshold = createEclaimingResponse.getThreshold();
            // Falls back to "0" when no threshold is provided
            String thresholdLabel = "0";
            // A threshold of 150 with its currency code becomes "150.00" before CurrencyFormatter
            // adds the currency. A null threshold, or a null formatter result, keeps the "0"
            // label.
            String formattedThreshold = threshold != null ? toFormattedString(threshold) : null;
            if (formattedThreshold != null) {
                thresholdLabel = formattedThreshold;
            }
            String referenceDossier = String.valueOf(createEclaimingResponse.getReferenceDossier());
            // A null invoice list becomes empty, so the loop maps nothing and the view gets an
            // empty list rather than null.
            List<EclaimingInvoice> invoices = originalInvoices != null ? originalInvoices : new ArrayList<EclaimingInvoice>();
            Iterable<EclaimingInvoice> iterable = invoices;
            // Presizes the result to the source size when the iterable is a Collection, otherwise
            // to 10.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (EclaimingInvoice eclaimingInvoice : iterable) {
                EclaimingInvoiceMapper mapper = this.invoiceMapper;
                // Each invoice is mapped one to one, in source order.
                arrayList.add(mapper.invoiceToInvoiceViewModel(eclaimingInvoice));
            }
            List list = (List) arrayList;
            String currentDemandName = this.eclaimingManager.getCurrentDemandName();
            view.setModel(new EclaimingConfirmationViewModel(size, thresholdLabel, referenceDossier, currentDemandName, list, this.eclaimingManager.getManagementUnitAddress()), this.showCountry);
            return;
        }
        throw new IllegalStateException("EclaimingConfirmation screen displayed with null CreateEclaimingResponse in EclaimingManager");
    }

    @Override
    public void onDisplayFileClick() {
        this.reimbursementTagManager.trackDisplayFileClick();
        CreateEclaimingResponse createEclaimingResponse = this.response;
        // The document is requested on the io scheduler and its states are delivered on the
        // Android main thread, so the consumer can touch the view.
        Observable<ViewState<ReimbursementRecapitulativeDocument>> subscribedDocument = this.eclaimingManager.getEclaimingRecapitulativeDocument(createEclaimingResponse.getReferenceDossier()).subscribeOn(Schedulers.io());
        Observable<ViewState<ReimbursementRecapitulativeDocument>> observedDocument = subscribedDocument.observeOn(AndroidSchedulers.mainThread());
        Disposable eclaimingFileDisposable = RxErrors.dropBreadcrumb(observedDocument).subscribe(new DisplayFileConsumer(this));
        // Registered for auto-disposal so a pending download does not outlive the presenter.
        addToAutoDisposeList(eclaimingFileDisposable);
    }

    @Override
    public void onDonePressed() {
        // Done deactivates the tag before leaving for the home screen.
        this.reimbursementTagManager.setTagActive(false);
        getNavigator().navigateToHome();
    }

    @Override
    public void onCreateNewDemandPressed() {
        this.reimbursementTagManager.setTagActive(true);
        // The view is cast to AppView, so the view implementation must also be an AppView or a
        // ClassCastException is thrown. The creation flow's disposable is tracked like the
        // download.
        addToAutoDisposeList(this.eclaimingCreator.createEclaiming((AppView) getView()));
    }

    /* Reports the loading state, then shows the recapitulative PDF or the error */
    static final class DisplayFileConsumer implements Consumer<ViewState<ReimbursementRecapitulativeDocument>> {
        final EclaimingConfirmationPresenter presenter;

        DisplayFileConsumer(EclaimingConfirmationPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void accept(ViewState<ReimbursementRecapitulativeDocument> viewState) {
            EclaimingConfirmationContract.View view = this.presenter.getView();
            String tag = this.presenter.tag;
            view.setLoadingState(tag, viewState.isLoading());
            if (viewState instanceof Success) {
                EclaimingConfirmationContract.View view2 = this.presenter.getView();
                // The document arrives as Base64 text and is handed to the view as is.
                String fluxBase64 = ((ReimbursementRecapitulativeDocument) ((Success) viewState).getData()).getFluxBase64();
                view2.showPdfFile(fluxBase64);
            } else if (viewState instanceof ErrorState) {
                this.presenter.getView().displayError(((ErrorState) viewState).getError().getMessage());
            }
        }
    }

    /**
     * "%.2f" rounds to two decimals using the default locale, so 12.5 becomes "12.50", or "12,50"
     * under a French locale. That string and the threshold's currency code go to
     * CurrencyFormatter.
     */
    private final String toFormattedString(EclaimingThreshold eclaimingThreshold) {
        Object[] args = {eclaimingThreshold.getAmount()};
        // Arrays.copyOf only copies the one-element argument array passed as varargs.
        String format = String.format("%.2f", Arrays.copyOf(args, args.length));
        String formatCurrency = CurrencyFormatter.formatNumber(format, eclaimingThreshold.getCodeDeviseSeuil());
        return formatCurrency;
    }
}
