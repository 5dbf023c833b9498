package com.selvivan.henner.core.models;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fast access menu enum.
 */
public enum FastAccessMenu {

    /** Fast access menu. */
    MENU(FastAccessItem.HENNER_PASS, FastAccessItem.TP_CARD, FastAccessItem.NETWORK_CARE, FastAccessItem.HEALTH_BOOK, FastAccessItem.LOGIN);

    /** Fast access items. */
    private List<FastAccessItem> items;

    /**
     * Constructor.
     *
     * @param items fast access items
     */
    FastAccessMenu(final FastAccessItem... items) {
        // Copies the varargs into a list owned by the constant.
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Exclusive filter on items.
     *
     * @param exclusionItems item filter.
     * @return items that remain after having removed items present in the exclusion items.
     */
    public List<FastAccessItem> excludeItems(List<FastAccessItem> exclusionItems) {
        // Works on a copy, so filtering never changes the shared MENU list.
        final List<FastAccessItem> remainingItems = new ArrayList<>(this.items);
        // remove drops only the first equal item, keeps order and ignores items not in the menu.
        // Excluding LOGIN and HENNER_SHOWCASE leaves the first four items.
        for (FastAccessItem menuItem : exclusionItems)
            remainingItems.remove(menuItem);
        return remainingItems;
    }

}
