/*
 * Wraps any Throwable in Result.error through one shared, stateless instance, so the failure
 * travels as an item of type Result<HennerNetListResponse<Refund>>.
 */
package com.selvivan.henner.core.refundmanager;

import com.selvivan.henner.core.models.refund.Refund;
import com.selvivan.henner.core.network.response.HennerNetListResponse;
import com.jakewharton.retrofit2.adapter.rxjava2.Result;

import io.reactivex.functions.Function;

/**
 * Turns a failure of the refund list store into an error Result, so that it reaches the network
 * result handler as any failed call does instead of ending the stream.
 */
final class RefundListMapper implements Function<Throwable, Result<HennerNetListResponse<Refund>>> {

    /**
     * Stateless, so one shared instance serves every call.
     */
    static final RefundListMapper INSTANCE = new RefundListMapper();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private RefundListMapper() {
    }

    @Override
    public Result<HennerNetListResponse<Refund>> apply(Throwable throwable) {
        return Result.error(throwable);
    }
}
