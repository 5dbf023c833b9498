/*
 * Holds one category read from JSON: a parent id, a name, an order string and a slug number. A
 * category with no parent is selectable. The name is used both for display and for sorting.
 * Equality and hashing use parent, name and order, and leave out slug.
 */
package com.selvivan.henner.core.models.utilsInformation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.listing.Selectable;

import java.util.Objects;

/**
 * <p/>
 * Representation of a category associated with an {@link com.selvivan.henner.core.models.utilsInformation.FAQItem}
 */
@JsonObject
public class FAQCategory implements Selectable {

    /**
     * Zero marks a top-level category, which is what isSelectable tests.
     */
    @JsonField
    private long parent;

    @JsonField
    private String name;

    @JsonField
    private String order;

    @JsonField
    private int slug;

    public int getSlug() {
        return slug;
    }

    public void setSlug(int slug) {
        this.slug = slug;
    }

    public long getParent() {
        return parent;
    }

    public void setParent(long parent) {
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    @Override
    public boolean isSelectable() {
        // Only a category whose parent is 0 can be selected: parent 0 gives true and parent 12
        // gives false.
        return this.parent == 0;
    }

    @Override
    public String toString() {
        // Returns the name, which stays null when the JSON had no name key.
        return this.name;
    }

    @Override
    public int compareTo(Object another) {
        // Compares names lexically against the other object's toString, which for another
        // FAQCategory is its name; for example "Aide" sorts before "Santé".
        return this.name.compareTo(another.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FAQCategory)) {
            return false;
        }
        FAQCategory item = (FAQCategory) o;
        return this.parent == item.parent && Objects.equals(this.name, item.name) && Objects.equals(this.order, item.order);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal categories get the same hash.
        return Objects.hash(this.parent, this.name, this.order);
    }
}
