/*
 * Labels for the centre of the dispatched-cares chart, one for each chart index from 0 to 4; three
 * refund categories share the same label.
 */
package com.selvivan.henner.core.fragments.refunds;

public enum RefundCategory {
    EXPENSES("DÉPENSÉS",0),
    SOCIAL_WELFARE_REFUNDS("REMBOURSÉS",1),
    HENNER_REFUNDS("REMBOURSÉS",2),
    OTHER_REFUNDS("REMBOURSÉS",3),
    TO_BE_PAID("RESTANT À CHARGE",4);

    private final String label;
    private final int index;

    RefundCategory(String label,int index) {
        this.label = label;
        this.index = index;
    }

    /**
     * Looks up by declaration order, not by the index field; the two agree only because each index
     * equals its ordinal, and 5 or more returns null.
     */
    public static RefundCategory fromIndex(int index){
        if (index < RefundCategory.values().length){
            return RefundCategory.values()[index];
        } else {
            return null;
        }
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }
}
