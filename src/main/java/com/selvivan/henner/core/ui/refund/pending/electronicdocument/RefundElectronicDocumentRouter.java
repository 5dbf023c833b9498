/*
 * Immutable pair of ids naming one refund awaiting electronic documents. component1 returns the
 * refund count id and component2 the act line id, in the order the constructor and the presenter
 * take them.
 */
package com.selvivan.henner.core.ui.refund.pending.electronicdocument;

/**
 * What the presenter factory receives from the fragment: the ids of the refund awaiting electronic
 * documents.
 */
public final class RefundElectronicDocumentRouter {

    private final int refundCountId;
    private final int refundActLineId;

    public RefundElectronicDocumentRouter(int refundCountId, int refundActLineId) {
        this.refundCountId = refundCountId;
        this.refundActLineId = refundActLineId;
    }

    public int component1() {
        return refundCountId;
    }

    public int component2() {
        return refundActLineId;
    }
}
