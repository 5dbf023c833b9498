package com.selvivan.henner.core.models;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Attached document (image, pdf, doc, ...).
 */
@JsonObject
public class AttachedDocument {

    /**
     * Document name (e.g my_document.jpg).
     */
    @JsonField
    private String documentName;

    /**
     * Document mime type (e.g application/pdf).
     */
    @JsonField
    private String mimeType;

    /**
     * Document content, base 64 coded.
     */
    @JsonField
    private String base64Content;

    /**
     * @return the document name.
     */
    public String getDocumentName() {
        return documentName;
    }

    /**
     * Sets the document name.
     *
     * @param documentName the document name to set, if applicable.
     */
    public void setDocumentName(final String documentName) {
        // In JSON this is the key nomDocument; mimeType and base64Content travel as typeMime and
        // fluxBase64.
        this.documentName = documentName;
    }

    /**
     * @return the document mime type
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Sets the document mime type.
     *
     * @param mimeType the document mime type to set.
     */
    public void setMimeType(final String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * @return the base64 encoded content.
     */
    public String getBase64Content() {
        return base64Content;
    }

    /**
     * Sets the base64 encoded content.
     *
     * @param base64Content the base64 encoded content to set.
     */
    public void setBase64Content(final String base64Content) {
        // Stored as given, with no decoding or check; a null value is left out when the object is
        // serialized.
        this.base64Content = base64Content;
    }

}
