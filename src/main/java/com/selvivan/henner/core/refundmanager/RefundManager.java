/*
 * Serves refund data to callers as streams of view states that start with a loading state and then
 * carry a success or an error. The refund list goes through a Store that caches one fetched
 * response under a fixed key, and getRefund picks from that same list. The cache is cleared on
 * demand or when the app state manager reports a session end, so the next read fetches again.
 * Dispatched cares, attachment uploads and PDFs call the reimbursement API directly, and the
 * network result handler turns each result into a view state. Session setters write into the
 * session manager, and reference-data lookups are forwarded to another CoreDataSource.
 */
package com.selvivan.henner.core.refundmanager;

import android.util.Log;

import com.nytimes.android.external.store3.base.impl.StoreBuilder;
import com.nytimes.android.external.store3.base.Fetcher;
import com.selvivan.henner.core.appstate.AppStateManager;
import com.selvivan.henner.core.appstate.StateEvents;
import com.selvivan.henner.core.models.GenericKeyValueItem;
import com.selvivan.henner.core.models.LoadingState;
import com.selvivan.henner.core.models.SessionManager;
import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.models.eclaiming.ReimbursementRecapitulativeDocument;
import com.selvivan.henner.core.models.messaging.Attachment;
import com.selvivan.henner.core.models.referenceTable.Country;
import com.selvivan.henner.core.models.refund.DispatchedCares;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.models.refund.RefundActLine;
import com.selvivan.henner.core.models.refund.RefundMissingDocumentRequest;
import com.selvivan.henner.core.models.refund.request.RefundActLineAttachmentRequest;
import com.selvivan.henner.core.models.refund.request.RefundPdfRequest;
import com.selvivan.henner.core.models.refund.response.RefundActLineAttachmentResponse;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.network.ReimbursementApi;
import com.selvivan.henner.core.network.request.GenericAuthenticatedRequest;
import com.selvivan.henner.core.network.response.HennerNetListResponse;
import com.selvivan.henner.core.platform.NetworkResultHandler;
import com.selvivan.henner.core.support.RxErrors;
import com.jakewharton.retrofit2.adapter.rxjava2.Result;
import com.nytimes.android.external.store3.base.impl.Store;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

/**
 * Acts both as a refund repository and as a CoreDataSource; the CoreDataSource role is met
 * entirely by forwarding to the provider passed in.
 */
public final class RefundManager implements CoreDataSource, RefundRepository {

    private static final String TAG = "henner.refund";
    private final ReimbursementApi reimbursementApi;
    private final AppStateManager appStateManager;
    private final NetworkResultHandler networkResultHandler;
    private final SessionManager sessionData;
    private final CoreDataSource reimbursementInformationProvider;
    /**
     * Holds the raw list response under an Integer key; only key 0 is read here, so in practice it
     * caches a single list.
     */
    private final Store<Result<HennerNetListResponse<Refund>>, Integer> refundListStore;

    public RefundManager(ReimbursementApi reimbursementApi,
                         AppStateManager appStateManager,
                         NetworkResultHandler networkResultHandler,
                         SessionManager sessionData,
                         CoreDataSource reimbursementInformationProvider) {
        this.reimbursementApi = reimbursementApi;
        this.appStateManager = appStateManager;
        this.networkResultHandler = networkResultHandler;
        this.sessionData = sessionData;
        this.reimbursementInformationProvider = reimbursementInformationProvider;

        // Drop the cached refund list once the session ends
        this.appStateManager.getStateEvents()
                .filter(OnSessionEndPredicate.instance)
                .subscribe(new Consumer<StateEvents>() {
                    @Override
                    public void accept(StateEvents stateEvents) {
                        // Runs for each session-end event. Errors on the state event stream do not
                        // come here; they go to the RxErrors unhandled-error handler passed as the
                        // second subscribe argument.
                        invalidateRefundList();
                    }
                }, new ActionConsumer(RxErrors.getOnUnhandledError()));

        // The fetcher ignores its key and builds the same authenticated request every time, so the
        // key only selects the cache slot.
        this.refundListStore = StoreBuilder.key()
                .fetcher(new Fetcher() {
                    @Override
                    public Single fetch(Object key) {
                        return reimbursementApi.getRefundList(new GenericAuthenticatedRequest<>(new RefundMissingDocumentRequest()));
                    }
                }).open();

    }

    public Observable<ViewState<List<Refund>>> getRefundList() {
        // Returns the cached response for key 0, or fetches it if there is none. A failed fetch is
        // turned into an item by RefundListMapper, so it passes through the same two mappings as a
        // success: first the Result becomes a state of the list response, then that becomes a
        // state of the bare list. After toObservable, the loading state is emitted before the
        // single result.
        return refundListStore.get(0)
                .onErrorReturn(RefundListMapper.INSTANCE)
                .map(new Function<Result, ViewState<HennerNetListResponse<Refund>>>() {
                    @Override
                    public ViewState<HennerNetListResponse<Refund>> apply(Result it) {
                        return networkResultHandler.stateFromListResult(it);
                    }
                })
                .map(new Function<ViewState<HennerNetListResponse<Refund>>, ViewState<List<Refund>>>() {
                    @Override
                    public ViewState<List<Refund>> apply(ViewState<HennerNetListResponse<Refund>> viewState) {
                        return networkResultHandler.listResultFromHennerNetListResponseState(viewState);
                    }
                })
                .toObservable()
                .startWith(new LoadingState<>());

    }

    /**
     * Clearing the store does not refetch anything; the next get on the store starts a new fetch.
     */
    private void invalidateRefundList() {
        Log.i(TAG, "invalidating RefundList cache");
        refundListStore.clear();
    }

    /**
     * Drops the cached list; the next subscription to getRefundList asks the back end again.
     */
    @Override
    public void refreshRefundList() {
        invalidateRefundList();
    }

    public Observable<ViewState<Refund>> getRefund(final int refundCountId, final int refundActLineId) {
        // Shares the store cache with getRefundList. For example, ids 12 and 3 give a loading
        // state first, then the matching refund or a not-found error state for each list state
        // that arrives.
        return getRefundList()
                .map(new RefundByIdsMapper(refundCountId, refundActLineId));
    }

    public Observable<ViewState<List<DispatchedCares>>> getDispatchedCares() {
        // Bypasses the store, so nothing is cached here and refreshRefundList has no effect on
        // this call; the request wraps a null payload.
        return reimbursementApi.getDispatchedCareList(new GenericAuthenticatedRequest<>(null))
                .map(new Function<Result, ViewState<HennerNetListResponse<DispatchedCares>>>() {
                    @Override
                    public ViewState<HennerNetListResponse<DispatchedCares>> apply(Result it) {
                        return networkResultHandler.stateFromListResult(it);
                    }
                })
                .map(new Function<ViewState<HennerNetListResponse<DispatchedCares>>, ViewState<List<DispatchedCares>>>() {
                    @Override
                    public ViewState<List<DispatchedCares>> apply(ViewState<HennerNetListResponse<DispatchedCares>> viewState) {
                        return networkResultHandler.listResultFromHennerNetListResponseState(viewState);
                    }
                })
                .startWith(new LoadingState<>());
    }

    public Observable<ViewState<RefundActLineAttachmentResponse>> sendRefundAttachments(final int refundCountId, final int refundId, String actCode, List<? extends Attachment> attachmentList) {
        // The request holds exactly one act line, built from the arguments in this order, with the
        // attachment list passed in through a cast.
        RefundActLineAttachmentRequest  request = new RefundActLineAttachmentRequest(
                Collections.singletonList(new RefundActLine(
                        refundCountId,
                        refundId,
                        actCode,
                        (List<Attachment>) attachmentList
                )));

        // The Result is first turned into a state. AttachmentResponseMapper then maps that state
        // to a ViewState of RefundActLineAttachmentResponse.
        return reimbursementApi.setAttachmentsForRefund(new GenericAuthenticatedRequest<>(request))
                .map(new Function<Result, ViewState<Result<RefundActLineAttachmentResponse>>>() {
                    @Override
                    public ViewState<Result<RefundActLineAttachmentResponse>> apply(Result it) {
                        return networkResultHandler.stateFromResult(it);
                    }
                })
                .map(AttachmentResponseMapper.INSTANCE)
                .startWith(new LoadingState<>());
    }

    public Observable<ViewState<ReimbursementRecapitulativeDocument>> getPdf(int statementId) {
        // statementId is the only input and is wrapped in a RefundPdfRequest. The result goes
        // through two handler steps: stateFromResult builds a state from the Result, and
        // resultFromHennerNetResponseState turns that state into one holding the recapitulative
        // document.
        return reimbursementApi.getPdf(new GenericAuthenticatedRequest<>(new RefundPdfRequest(statementId)))
                .map(new Function<Result, ViewState>() {
                    @Override
                    public ViewState apply(Result result) {
                        return networkResultHandler.stateFromResult(result);
                    }
                })
                .map(new Function<ViewState, ViewState<ReimbursementRecapitulativeDocument>>() {
                    @Override
                    public ViewState<ReimbursementRecapitulativeDocument> apply(ViewState viewState) {
                        return networkResultHandler.resultFromHennerNetResponseState(viewState);
                    }
                })
                .startWith(new LoadingState<>());
    }

    public void setRefundListToSessionData(List<? extends Refund> refundList) {
        // Hands the list to the session manager's updateRefunds; the cast lets a list of a Refund
        // subtype be passed as a List of Refund.
        sessionData.updateRefunds((List<Refund>) refundList);
    }

    public void setDispatchedCaresListToSessionData(List<? extends DispatchedCares> dispatchedCareList) {
        // Replaces the session's dispatched cares in place by clearing and then adding, so the
        // list object the session holds stays the same instance.
        sessionData.getDispatchedCares().clear();
        sessionData.getDispatchedCares().addAll(dispatchedCareList);
    }

    /**
     * Reads the beneficiary straight from session data, unlike getCurrentBeneficiary below, which
     * asks the provider.
     */
    public Beneficiary getBeneficiaryFromSession() {
        return sessionData.getCurrentBeneficiary();
    }

    /**
     * From here on, each CoreDataSource method returns the provider's answer unchanged, so lookups
     * such as currency or country by code behave as the provider defines them.
     */
    @Override
    public GenericKeyValueItem getCurrencyByCode(String currencyCode) {
        return reimbursementInformationProvider.getCurrencyByCode(currencyCode);
    }

    @Override
    public Country getCountryByCode(String countryCode) {
        return reimbursementInformationProvider.getCountryByCode(countryCode);
    }

    @Override
    public String getDefaultManagementUnitAddress() {
        return reimbursementInformationProvider.getDefaultManagementUnitAddress();
    }

    @Override
    public boolean getHasDispatchedCares() {
        return reimbursementInformationProvider.getHasDispatchedCares();
    }

    @Override
    public GenericKeyValueItem getHennerPlusDefaultCurrency() {
        return reimbursementInformationProvider.getHennerPlusDefaultCurrency();
    }

    @Override
    public Beneficiary getCurrentBeneficiary() {
        return reimbursementInformationProvider.getCurrentBeneficiary();
    }

    @Override
    public boolean getHasEclaimingAuthorization() {
        return reimbursementInformationProvider.getHasEclaimingAuthorization();
    }

    @Override
    public boolean isCurrentBeneficiaryMainAffiliate() {
        return reimbursementInformationProvider.isCurrentBeneficiaryMainAffiliate();
    }
}
