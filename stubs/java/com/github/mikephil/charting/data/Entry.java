/*
 * Stand-in for MPAndroidChart (its 2.x API), which no registry serves:
 * com.github.mikephil.charting.data.Entry.
 */
package com.github.mikephil.charting.data;

/**
 * One value of a data set, at an x-index (for a pie, the slice's index into the x-values).
 */
public class Entry {
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
