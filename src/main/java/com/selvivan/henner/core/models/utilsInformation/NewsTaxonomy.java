/*
 * Holds the categories of a news item, read from the JSON array under categories; the list is null
 * when that key is missing or does not hold an array.
 */
package com.selvivan.henner.core.models.utilsInformation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class NewsTaxonomy {
    @JsonField(name = "categories")
    private List<FAQCategory> categories;

    public List<FAQCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<FAQCategory> categories) {
        this.categories = categories;
    }
}
