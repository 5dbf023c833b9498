/*
 * Holds one node of a document tree: a title, the documents directly in it, and child groups that
 * are DocumentGroups themselves. The LoganSquare mapper reads and writes the three properties
 * through the getters and setters. Equality and hashing cover all three properties.
 */
package com.selvivan.henner.core.models.contract;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;
import java.util.Objects;

@JsonObject
@SuppressLint("ParcelCreator")
public class DocumentGroup implements Parcelable {

    @JsonField
    private List<Document> documents;

    @JsonField
    private List<DocumentGroup> documentGroups;

    @JsonField
    private String title;

    public List<Document> getDocuments() {
        return documents;
    }

    public void setDocuments(List<Document> documents) {
        this.documents = documents;
    }

    public List<DocumentGroup> getDocumentGroups() {
        return documentGroups;
    }

    public void setDocumentGroups(List<DocumentGroup> documentGroups) {
        this.documentGroups = documentGroups;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means an instance of a subclass is never equal to a plain
        // DocumentGroup.
        if (o == null || getClass() != o.getClass()) return false;
        DocumentGroup that = (DocumentGroup) o;
        // List.equals compares elements in order, so nested groups are compared recursively. Two
        // groups whose lists are both null are equal.
        return Objects.equals(documents, that.documents) &&
                Objects.equals(documentGroups, that.documentGroups) &&
                Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(documents, documentGroups, title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
