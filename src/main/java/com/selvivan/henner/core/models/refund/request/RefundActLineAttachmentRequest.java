/*
 * Request body holding act lines; its mapper writes the list under "lignesActes" and leaves the
 * key out when the list is null.
 */
package com.selvivan.henner.core.models.refund.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.refund.RefundActLine;

import java.util.List;

@JsonObject
public class RefundActLineAttachmentRequest {
    @JsonField
    private List<RefundActLine> lines;

    public RefundActLineAttachmentRequest() {
        // used by the JSON mapper
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up when it is
     * serialized.
     */
    public RefundActLineAttachmentRequest(List<RefundActLine> lines) {
        this.lines = lines;
    }

    public List<RefundActLine> getLines() {
        return lines;
    }

    public void setLines(List<RefundActLine> lines) {
        this.lines = lines;
    }
}
