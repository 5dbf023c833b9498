/*
 * Carries the id of one document. Unlike some other request types here, its no-argument
 * constructor is public.
 */
package com.selvivan.henner.core.network.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class DocumentRequest {
    @JsonField
    private String documentId;

    public DocumentRequest() {
    }

    public DocumentRequest(String documentId) {
        this.documentId = documentId;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }
}
