/*
 * Callbacks from refund rows: one for a tap on the row, and one for a tap on the comment icon,
 * which passes the comment text.
 */
package com.selvivan.henner.core.ui.refund.list;

import android.support.annotation.NonNull;

import com.selvivan.henner.core.ui.refund.list.status.RefundViewModel;

public interface RefundListener {

    void onRefundClick(@NonNull RefundViewModel refund);

    void onMuCommentClick(@NonNull String comment);

}
