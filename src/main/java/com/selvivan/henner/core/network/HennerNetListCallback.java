/*
 * Adapts ErrorHandlingCallback to endpoints that answer with a HennerNetListResponse<T>, so the
 * caller's ApiCallback receives a List<T>. The context, expected status, tag and callback pass
 * through unchanged.
 */
package com.selvivan.henner.core.network;

import android.content.Context;

import com.selvivan.henner.core.network.response.HennerNetListResponse;

import java.util.List;

/**
 * Generic callback for Retrofit calls to the HennerNet Api
 */

class HennerNetListCallback<T> extends ErrorHandlingCallback<List<T>, HennerNetListResponse<T>> {

    HennerNetListCallback(final Context context, final int expectedStatus, final String tag, final ApiCallback<List<T>> callback) {
        super(context, expectedStatus, tag, callback);
    }
}
