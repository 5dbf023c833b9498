/*
 * Plain holder for a document received as JSON: its extension, Base64 content, identifier, file
 * name and MIME type. Each is a string that stays null when its key is missing.
 */
package com.selvivan.henner.core.models.resMed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class DocumentPDF {
    @JsonField
    private String extension;

    /**
     * Holds the Base64 text as received under "fluxBase64"; nothing in this class decodes it, so
     * callers must decode it before using the bytes.
     */
    @JsonField
    private String base64Content;

    @JsonField
    private String identifier;

    @JsonField
    private String fileName;

    /**
     * Read from "typeMime" and kept beside extension, with no check that the two agree.
     */
    @JsonField
    private String mimeType;

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getBase64Content() {
        return base64Content;
    }

    public void setBase64Content(String base64Content) {
        this.base64Content = base64Content;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
