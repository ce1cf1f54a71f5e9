/*
 * Stand-in for the MPAndroidChart library, which no registry serves: own code written from this
 * app's callers.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * Turns chart values into text: axis labels go through {@link #getAxisLabel}, point labels through
 * {@link #getPointLabel}; both end in {@link #getFormattedValue} unless overridden. The default
 * shows up to two decimals ("12.5", "3").
 */
public abstract class ValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("0.##");

    public String getFormattedValue(float value) {
        // Up to two decimals here; the library's base method returns String.valueOf(value).
        return mFormat.format(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }
}
