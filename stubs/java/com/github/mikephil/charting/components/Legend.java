/*
 * Stand-in for MPAndroidChart (its 2.x API), which no registry serves:
 * com.github.mikephil.charting.components.Legend.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's legend; the stand-in chart draws no legend and only keeps this flag.
 */
public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
