/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves:
 * com.ad4screen.sdk.service.modules.tracking.interfaces.IDispatch.
 */
package com.ad4screen.sdk.service.modules.tracking.interfaces;

import com.ad4screen.sdk.analytics.Cart;
import com.ad4screen.sdk.analytics.Lead;
import com.ad4screen.sdk.analytics.Purchase;

/**
 * A tracking back end that the tracking module dispatches to.
 */
public interface IDispatch {
    String getName();

    int getMask();

    void track();

    void trackEvent(long eventType, String... eventArgs);

    void trackEnterForeground();

    void trackEnterBackground();

    void trackLead(Lead lead);

    void trackPurchase(Purchase purchase);

    void trackAddToCart(Cart cart);

    void trackReferrer(String referrer);
}
