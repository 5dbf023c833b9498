/*
 * Adapts ErrorHandlingCallback to endpoints that answer with a HennerNetResponse<T>, handing the
 * caller's ApiCallback a single T; all four constructor arguments pass straight through.
 */
package com.selvivan.henner.core.network;

import android.content.Context;

import com.selvivan.henner.core.network.response.HennerNetResponse;

class HennerNetSingleCallback<T> extends ErrorHandlingCallback<T, HennerNetResponse<T>> {

    HennerNetSingleCallback(final Context context, final int expectedStatus, final String tag, final ApiCallback<T> callback) {
        super(context, expectedStatus, tag, callback);
    }
}
