/*
 * Orders FAQ categories by their order strings read as integers, and by name ignoring case when
 * the order strings are equal, behind a raw Comparator that casts both arguments.
 */
package com.selvivan.henner.core.comparators;

import com.selvivan.henner.core.models.utilsInformation.FAQCategory;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Object to compare Faq categories
 */
public class FaqCategoryComparator implements Serializable, Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareFaqCategories((FAQCategory) lhs, (FAQCategory) rhs);
    }

    public int compareFaqCategories(FAQCategory categoryA, FAQCategory categoryB) {

        // The test compares the strings, so equal text falls to the name; otherwise orders "2" and
        // "10" give 2 - 10 = -8, and "2" sorts first.
        if (categoryA.getOrder().equals(categoryB.getOrder())) {
            return categoryA.getName().compareToIgnoreCase(categoryB.getName());
        } else {
            // Order is different
            return Integer.parseInt(categoryA.getOrder()) - Integer.parseInt(categoryB.getOrder());
        }
    }
}
