/*
 * Response body listing act lines in error, filled from "lignesActesEnErreur" by its mapper;
 * errorLines stays null when that key is absent, null or not an array.
 */
package com.selvivan.henner.core.models.refund.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.refund.RefundActLine;

import java.util.List;

@JsonObject
public class RefundActLineAttachmentResponse {
    @JsonField
    private List<RefundActLine> errorLines;

    public List<RefundActLine> getErrorLines() {
        return errorLines;
    }

    public void setErrorLines(List<RefundActLine> errorLines) {
        this.errorLines = errorLines;
    }
}
