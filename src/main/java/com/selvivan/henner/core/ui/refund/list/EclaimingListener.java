/*
 * Callback passed to each PendingEclaimingModel, given the EclaimingViewModel that row was built
 * from.
 */
package com.selvivan.henner.core.ui.refund.list;

import com.selvivan.henner.core.ui.refund.list.status.EclaimingViewModel;

public interface EclaimingListener {
    void onEclaimingClick(EclaimingViewModel eclaimingViewModel);
}
