/*
 * Holds one document as its JSON gives it: an int identifier plus string file name, size, title,
 * extension, identifier type and base64 content. Document$$JsonObjectMapper creates it with the
 * no-argument constructor and fills each field through its setter. It serializes the same fields
 * back through the getters.
 */
package com.selvivan.henner.core.models.contract;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Objects;

@JsonObject
public class Document {

    @JsonField
    private int identifier;

    @JsonField
    private String fileName;

    @JsonField
    private String size;

    @JsonField
    private String title;

    @JsonField
    private String extension;

    @JsonField
    private String identifierType;

    @JsonField
    private String base64Flux;

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(final int identifier) {
        this.identifier = identifier;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    /**
     * Size is kept as text, exactly as the JSON supplied it, with no numeric parsing.
     */
    public String getSize() {
        return size;
    }

    public void setSize(final String size) {
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(final String extension) {
        this.extension = extension;
    }

    public String getIdentifierType() {
        return identifierType;
    }

    public void setIdentifierType(final String identifierType) {
        this.identifierType = identifierType;
    }

    public String getBase64Flux() {
        return base64Flux;
    }

    /**
     * The whole base64 content is held as one string. Because equals and hashCode include it,
     * their cost grows with its length.
     */
    public void setBase64Flux(final String base64Flux) {
        this.base64Flux = base64Flux;
    }

    /**
     * Checks identity first, then exact class, so an instance of a subclass never equals a
     * Document.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Document document = (Document) o;
        return identifier == document.identifier &&
                Objects.equals(fileName, document.fileName) &&
                Objects.equals(size, document.size) &&
                Objects.equals(title, document.title) &&
                Objects.equals(base64Flux, document.base64Flux);
    }

    /**
     * Hashes the same five fields that equals compares, so equal documents produce equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(identifier, fileName, size, title, base64Flux);
    }
}
