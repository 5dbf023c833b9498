/*
 * Turns a view state holding the whole refund list into a view state for a single refund, chosen
 * by the count id and act line id given at construction. Error and loading states pass through,
 * rebuilt with the single-refund type. A success is searched in order and yields the first match,
 * or an error state when nothing matches.
 */
package com.selvivan.henner.core.refundmanager;

import com.selvivan.henner.core.models.Success;
import com.selvivan.henner.core.models.ErrorState;
import com.selvivan.henner.core.models.LoadingState;
import com.selvivan.henner.core.models.ViewState;
import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.platform.InternalError;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

// Picks the refund matching both ids out of the refund list state
final class RefundByIdsMapper<T, R> implements Function<ViewState<List<Refund>>, ViewState<Refund>> {

    final int refundCountId;
    final int refundActLineId;

    @Override
    public ViewState<Refund> apply(ViewState<List<Refund>> it) {
        ViewState result;
        if (it instanceof ErrorState) {
            result = new ErrorState<Refund>(((ErrorState)it).getError());
        } else if (it instanceof Success) {
            List<Refund> refundList = ((Success<List<Refund>>)it).getData();
            Refund refundFound = null;
            Iterator<Refund> refundIterator = refundList.iterator();
            while (refundIterator.hasNext()) {
                Refund next = refundIterator.next();
                // Both ids must match. The loop stops at the first hit, so any later duplicates in
                // the list are ignored.
                if (next.getIdentifiantDecompte() == refundCountId && next.getIdentifiantLigneActe() == refundActLineId) {
                    refundFound = next;
                    break;
                }
            }
            if (refundFound != null) {
                result = new Success<Refund>(refundFound, null);
            } else {
                // A missing refund becomes an error state, not an empty success. For example, ids
                // 12 and 3 with no match give the message "Refund not found: 12 3".
                result = new ErrorState(new InternalError("Refund not found: " + refundCountId + " " + refundActLineId, null));
            }
        } else if (it instanceof LoadingState) {
            result = new LoadingState<Refund>();
        } else {
            // Any other ViewState subtype throws here, so a new subtype needs its own branch
            // above.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return result;
    }

    RefundByIdsMapper(int refundCountId, int refundActLineId) {
        this.refundCountId = refundCountId;
        this.refundActLineId = refundActLineId;
    }
}
