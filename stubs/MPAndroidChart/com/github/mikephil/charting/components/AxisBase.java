/*
 * Stand-in for the MPAndroidChart library, which no registry serves: own code written from this
 * app's callers.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Settings shared by both axes: grid lines, axis line, labels and the value range. A range end
 * that is not set follows the data.
 */
public abstract class AxisBase extends ComponentBase {

    private int mGridColor = 0xFFE0E0E0;
    private float mGridLineWidth = 1f;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private int mAxisLineColor = 0xFF9E9E9E;
    private boolean mDrawLabels = true;
    private int mLabelCount = 6;
    private float mGranularity;
    private boolean mCustomMin;
    private boolean mCustomMax;
    private float mAxisMinimum;
    private float mAxisMaximum;
    private ValueFormatter mValueFormatter;

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /** About how many labels to show, 2..25. */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    /** Smallest step between labels; 0 for none. */
    public void setGranularity(float granularity) {
        // Negative values become 0 here and no enabled flag is kept; the library stores the value
        // as given and also turns granularity on.
        mGranularity = Math.max(0f, granularity);
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public void resetAxisMinimum() {
        mCustomMin = false;
    }

    public boolean isAxisMinCustom() {
        return mCustomMin;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    public void resetAxisMaximum() {
        mCustomMax = false;
    }

    public boolean isAxisMaxCustom() {
        return mCustomMax;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /**
     * The formatter set, or a default one (up to two decimals).
     */
    public ValueFormatter getValueFormatter() {
        // The default here always shows up to two decimals; the library's default axis formatter
        // takes its digit count from the axis range.
        if (mValueFormatter == null) {
            mValueFormatter = new ValueFormatter() {
            };
        }
        return mValueFormatter;
    }
}
