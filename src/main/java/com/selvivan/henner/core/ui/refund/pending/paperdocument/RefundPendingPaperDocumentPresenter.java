/*
 * Shows one refund whose documents must be posted. Each resume records the paper-document case
 * (false) for analytics and fetches the refund by its two ids. It then hands the view the mapped
 * model, with the default management unit address and the spent-amount setting. Nothing is sent or
 * stored from here, so the refund itself is not kept, and the only action unfolds its details.
 */
package com.selvivan.henner.core.ui.refund.pending.paperdocument;

import android.util.Log;

import com.selvivan.android.mvp.MvpPresenter;
import com.selvivan.henner.core.Navigator;
import com.selvivan.henner.core.analytics.ReimbursementTagManager;
import com.selvivan.henner.core.models.ErrorState;
import com.selvivan.henner.core.models.Success;
import com.selvivan.henner.core.refundmanager.RefundManager;
import com.selvivan.henner.core.ui.helpers.DateFormatter;
import com.selvivan.henner.core.ui.refund.common.model.RefundPendingViewModelMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of a refund whose documents must be posted: shows the refund, the awaited documents
 * and the address to post them to; its details unfold on demand.
 */
public final class RefundPendingPaperDocumentPresenter extends MvpPresenter<Navigator, RefundPendingPaperDocumentContract.View>
        implements RefundPendingPaperDocumentContract.Presenter {

    /**
     * Same tag as the electronic-document presenter; it prefixes the loading key.
     */
    private static final String TAG = "henner.refund";

    private final RefundManager refundManager;
    private final ReimbursementTagManager reimbursementTagManager;
    private final RefundPendingViewModelMapper viewModelMapper;
    private final boolean showDetailedSpentAmount;
    private final int refundCountId;
    private final int refundActLineId;

    public RefundPendingPaperDocumentPresenter(RefundPendingPaperDocumentContract.View view, Navigator navigator,
                                               RefundManager refundManager, ReimbursementTagManager reimbursementTagManager,
                                               DateFormatter dateFormatter, boolean showDetailedSpentAmount,
                                               int refundCountId, int refundActLineId) {
        super(view, navigator);
        this.refundManager = refundManager;
        this.reimbursementTagManager = reimbursementTagManager;
        this.viewModelMapper = new RefundPendingViewModelMapper(dateFormatter);
        this.showDetailedSpentAmount = showDetailedSpentAmount;
        this.refundCountId = refundCountId;
        this.refundActLineId = refundActLineId;
    }

    @Override
    public void resume() {
        super.resume();
        reimbursementTagManager.trackRefundPendingDocument(false);
        // The request runs on the io scheduler, and its states come back on the main thread, where
        // the view is touched.
        addToAutoDisposeList(refundManager.getRefund(refundCountId, refundActLineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    // Every state, loading or not, sets the loader, so the success or error state
                    // that ends the load also turns it off.
                    getView().setLoadingState(TAG + " getRefund", state.isLoading());
                    if (state instanceof Success) {
                        getView().setPaperDocumentViewModel(
                                viewModelMapper.map(state.getData(), refundManager.getDefaultManagementUnitAddress()),
                                showDetailedSpentAmount);
                    } else if (state instanceof ErrorState) {
                        // The error's message is shown as it is; a throwable from the stream
                        // itself is only logged.
                        getView().displayError(((ErrorState) state).getError().getMessage());
                    }
                }, throwable -> Log.e(TAG, "pending paper document", throwable)));
    }

    @Override
    public void onRefundDetailsClicked() {
        // Always passes true; the presenter keeps no record of whether the details are open.
        getView().showDetails(true);
    }
}
