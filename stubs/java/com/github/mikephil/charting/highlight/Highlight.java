/*
 * Stand-in for MPAndroidChart (its 2.x API), which no registry serves:
 * com.github.mikephil.charting.highlight.Highlight.
 */
package com.github.mikephil.charting.highlight;

/**
 * A highlighted value: its x-index in a data set.
 */
public class Highlight {
    private final int xIndex;
    /**
     * Stored but never readable here, unlike the library's Highlight, which returns it from
     * getDataSetIndex.
     */
    private final int dataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return xIndex;
    }
}
