/*
 * Immutable pair of ids naming a refund awaiting paper documents: component1 returns the refund
 * count id and component2 the act line id, in the constructor's order.
 */
package com.selvivan.henner.core.ui.refund.pending.paperdocument.params;

/**
 * What the presenter factory receives from the fragment: the ids of the refund awaiting paper
 * documents.
 */
public final class RefundPaperDocumentParams {

    private final int refundCountId;
    private final int refundActLineId;

    public RefundPaperDocumentParams(int refundCountId, int refundActLineId) {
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
