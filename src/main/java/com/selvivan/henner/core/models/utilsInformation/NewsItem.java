/*
 * A news entry: WordpressItem content plus a modified timestamp and a taxonomy of categories.
 * Equality and hashing add the taxonomy to the parent's fields. compareTo orders news by modified
 * time, most recent first.
 */
package com.selvivan.henner.core.models.utilsInformation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;

import java.util.Objects;

import org.joda.time.LocalDateTime;

/**
 * <p>
 * Representation of a News
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class NewsItem extends WordpressItem {

    /**
     * Read and written through LocalDateTimeConverter instead of as a plain JSON value.
     */
    @JsonField(typeConverter = LocalDateTimeConverter.class)
    private LocalDateTime modified;

    @JsonField(name = "pure_taxonomies")
    private NewsTaxonomy taxonomies;

    public NewsTaxonomy getTaxonomies() {
        return taxonomies;
    }

    /**
     * Package-private, so outside this package the taxonomy is only set by parsing JSON.
     */
    void setTaxonomies(NewsTaxonomy taxonomies) {
        this.taxonomies = taxonomies;
    }

    public LocalDateTime getModified() {
        return modified;
    }

    public void setModified(LocalDateTime modified) {
        this.modified = modified;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never compares equal.
        if (getClass() != o.getClass()) {
            return false;
        }
        if (super.equals(o)) {
            NewsItem item = (NewsItem) o;
            return Objects.equals(this.taxonomies, item.taxonomies);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the parent's hash with the taxonomy, the same fields equals checks.
        return Objects.hash(super.hashCode(), this.taxonomies);
    }

    @Override
    public int compareTo(Object another) {
        NewsItem news = (NewsItem) another;
        // The operands are reversed, so an item modified earlier than the other gives a positive
        // result and sorts after it, putting the most recent news first.
        return news.getModified().compareTo(modified);
    }
}
