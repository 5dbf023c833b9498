/*
 * Stand-in for MPAndroidChart (its 2.x API), which no registry serves:
 * com.github.mikephil.charting.data.PieDataSet.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The slices of a pie: their values and colours (reused in turn when there are fewer colours
 * than slices), the gap between slices and how far a highlighted slice moves out.
 */
public class PieDataSet {
    private final List<Entry> entries;
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
    private float sliceSpace;
    private float selectionShift = 18f;
    private boolean drawValues = true;

    /**
     * The label is ignored, unlike MPAndroidChart, whose data set keeps it as its label.
     */
    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public List<Entry> getYVals() {
        return entries;
    }


    /**
     * Degrees left empty between two slices, at most 20.
     */
    public void setSliceSpace(float degrees) {
        sliceSpace = Math.max(0f, Math.min(20f, degrees));
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /**
     * Distance in dp that a highlighted slice moves out of the pie.
     */
    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /**
     * Sum of the slice values.
     */
    public float getYValueSum() {
        float sum = 0;
        for (Entry entry : entries) {
            sum += entry.getVal();
        }
        return sum;
    }
}
