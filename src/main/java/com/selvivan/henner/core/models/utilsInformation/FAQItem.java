/*
 * An FAQ entry: the shared WordpressItem content plus a taxonomy object read from the
 * pure_taxonomies key. Equality and hashing add that taxonomy to the parent's fields.
 */
package com.selvivan.henner.core.models.utilsInformation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Objects;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class FAQItem extends WordpressItem {

    @JsonField(name = "pure_taxonomies")
    private FAQTaxonomy taxonomies;

    public FAQTaxonomy getTaxonomies() {
        return taxonomies;
    }

    /**
     * Package-private, so outside this package the taxonomy is only set by parsing JSON.
     */
    void setTaxonomies(FAQTaxonomy taxonomies) {
        this.taxonomies = taxonomies;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Requires an exact class match, so an FAQItem never equals an instance of a subclass.
        if (getClass() != o.getClass()) {
            return false;
        }
        // The inherited fields must match first; only then are the taxonomies compared.
        if (super.equals(o)) {
            FAQItem item = (FAQItem) o;
            return Objects.equals(this.taxonomies, item.taxonomies);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), this.taxonomies);
    }
}
