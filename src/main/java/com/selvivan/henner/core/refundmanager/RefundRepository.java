package com.selvivan.henner.core.refundmanager;

import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.models.refund.Refund;

import io.reactivex.Observable;

import java.util.List;

/**
 * Where the refunds of the connected member are read; implemented by {@link RefundManager}.
 */
public interface RefundRepository {

    /**
     * @return a LoadingState, then the (cached) refund list or its error
     */
    Observable<ViewState<List<Refund>>> getRefundList();

    /**
     * @return a LoadingState, then the refund of this count and act line, or an ErrorState when the
     *         list holds no such refund
     */
    Observable<ViewState<Refund>> getRefund(int refundCountId, int refundActLineId);

    /**
     * Drops the cached list, so that the next {@link #getRefundList()} asks the back end again.
     */
    void refreshRefundList();
}
