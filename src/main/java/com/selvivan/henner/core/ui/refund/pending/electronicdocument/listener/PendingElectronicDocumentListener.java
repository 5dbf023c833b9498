/*
 * Callback raised when the user taps the send attachments button.
 */
package com.selvivan.henner.core.ui.refund.pending.electronicdocument.listener;

public interface PendingElectronicDocumentListener {
    void onSendAttachmentsClicked();
}
