/*
 * Abstract model of an item with an id, a title, a link and a date, which the mapper above reads
 * and writes. Equality and hashing use all four fields, while text form and ordering use only the
 * title's rendered string. Items report themselves as not selectable.
 */
package com.selvivan.henner.core.models.utilsInformation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.listing.Selectable;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;

import java.util.Objects;

import org.joda.time.LocalDateTime;

/**
 * All four fields are single lower-case words, so the naming policy keeps the keys as "id",
 * "title", "link" and "date", matching the mapper.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public abstract class WordpressItem implements Selectable {

    @JsonField
    private long id;

    @JsonField
    private WordpressItemTitle title;

    @JsonField
    private String link;

    @JsonField(typeConverter = LocalDateTimeConverter.class)
    private LocalDateTime date;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public WordpressItemTitle getTitle() {
        return title;
    }

    public void setTitle(WordpressItemTitle title) {
        this.title = title;
    }

    public LocalDateTime getDate() {
        return date;
    }

    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // Needs a title to be set; the result is the rendered title text.
        return title.getRendered();
    }

    @Override
    public int compareTo(Object o) {
        // The other object is compared through its toString, so two items compare by rendered
        // title: "Alpha" against "Beta" gives a negative result.
        return title.getRendered().compareTo(o.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so instances of two different subclasses are never equal,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        WordpressItem that = (WordpressItem) o;
        return id == that.id &&
                Objects.equals(title, that.title) &&
                Objects.equals(link, that.link) &&
                Objects.equals(date, that.date);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal items share a hash.
        return Objects.hash(id, title, link, date);
    }

    @Override
    public boolean isSelectable() {
        // Every item answers false here unless a subclass overrides it.
        return false;
    }
}
