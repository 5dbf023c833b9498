/*
 * Holds two lists of categories for an FAQ item, read from the JSON arrays client and
 * faq-category. Each list stays null when its key is missing or does not hold an array.
 */
package com.selvivan.henner.core.models.utilsInformation;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class FAQTaxonomy {
    /**
     * Named client in JSON; it is null unless the payload held an array under that key.
     */
    @JsonField(name = "client")
    private List<FAQCategory> clients;

    @JsonField(name = "faq-category")
    private List<FAQCategory> faqCategories;

    public List<FAQCategory> getClients() {
        return clients;
    }

    public void setClients(List<FAQCategory> clients) {
        this.clients = clients;
    }

    public List<FAQCategory> getFaqCategories() {
        return faqCategories;
    }

    public void setFaqCategories(List<FAQCategory> faqCategories) {
        this.faqCategories = faqCategories;
    }
}
