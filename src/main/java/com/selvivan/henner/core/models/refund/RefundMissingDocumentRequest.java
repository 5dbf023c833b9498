package com.selvivan.henner.core.models.refund;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Define the body of the request to send a missing document
 */
@JsonObject
public class RefundMissingDocumentRequest {

    /**
     * Starts as an empty string so serializing a new request always includes the field.
     */
    @JsonField
    private String missingDocument = "";

    public String getMissingDocument() {
        return missingDocument;
    }

    public void setMissingDocument(String missingDocument) {
        this.missingDocument = missingDocument;
    }
}
