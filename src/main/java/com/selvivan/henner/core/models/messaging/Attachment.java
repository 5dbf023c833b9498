/*
 * Describes one message attachment. Its identifier, name, content and MIME type travel as JSON,
 * while the Uri, file path, status, label and checked flag are kept only in the object. It
 * implements Checkable through the marked flag and also declares itself Parcelable.
 */
package com.selvivan.henner.core.models.messaging;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.Checkable;

import java.util.Objects;

@JsonObject
@SuppressLint("ParcelCreator")
public class Attachment implements Parcelable, Checkable {

    @JsonField
    private long identifier;

    @JsonField
    private String name;

    @JsonField
    private String content;

    @JsonField
    private String mimeType;

    @JsonIgnore
    private Uri uri;

    @JsonIgnore
    private String filePath;

    /**
     * Has no annotation and does not appear in the mapper, so it is never sent or received as
     * JSON.
     */
    private int status;

    @JsonIgnore
    private String label;

    @JsonIgnore
    private boolean marked = false;

    public String getLabel() {
        return label;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public long getIdentifier() {
        return identifier;
    }

    public void setIdentifier(final long identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(final Uri uri) {
        this.uri = uri;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Two attachments are equal only when all nine fields match, including status and the checked
     * flag, so toggling the check changes equality.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final Attachment that = (Attachment) o;
        return identifier == that.identifier && marked == that.marked && status == that.status && Objects.equals(name, that.name) && Objects.equals(content, that.content)
            && Objects.equals(mimeType, that.mimeType) && Objects.equals(uri, that.uri) && Objects.equals(filePath, that.filePath) && Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, keeping the two consistent. The hash
        // therefore changes when the check flag or status changes, so an instance held in a hash
        // set is found only under the values it had when added.
        return Objects.hash(identifier, name, content, mimeType, uri, filePath, marked, status, label);
    }

    /**
     * The Checkable state is the marked field, which starts false.
     */
    @Override
    public boolean isChecked() {
        return marked;
    }

    @Override
    public void setChecked(final boolean marked) {
        this.marked = marked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

    }
}
