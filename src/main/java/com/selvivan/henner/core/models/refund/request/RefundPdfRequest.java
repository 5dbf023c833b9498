/*
 * Request body carrying a single int statement id, which its mapper sends as "identifiantReleve";
 * the id is always present because an int cannot be null.
 */
package com.selvivan.henner.core.models.refund.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class RefundPdfRequest {
    @JsonField
    private int statementId;

    public RefundPdfRequest() {
        // used by the JSON mapper
    }

    public RefundPdfRequest(int mStatementId) {
        this.statementId = mStatementId;
    }

    public int getStatementId() {
        return statementId;
    }

    public void setStatementId(int statementId) {
        this.statementId = statementId;
    }
}
