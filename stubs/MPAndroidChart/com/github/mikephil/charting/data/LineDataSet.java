/*
 * Stand-in for the MPAndroidChart library, which no registry serves: own code written from this
 * app's callers.
 */
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a chart: its points (in x order) and how to draw them. Sizes are in dp.
 */
public class LineDataSet {

    /**
     * How points are joined: straight lines, steps, or smooth curves (HORIZONTAL_BEZIER bends
     * only between points, so it never overshoots them vertically).
     */
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private final List<Entry> mEntries;
    private String mLabel;
    private int mColor = 0xFF8CEAFF;
    private float mLineWidth = 1f;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private int mCircleColor = 0xFF8CEAFF;
    private float mCircleRadius = 4f;
    private boolean mDrawValues = true;
    private float mValueTextSize = 9f;
    private int mValueTextColor = 0xFF000000;
    private Typeface mValueTypeface;
    private ValueFormatter mValueFormatter;
    private boolean mDrawFilled;
    private int mFillColor = 0xFF8CEAFF;
    private int mFillAlpha = 85;
    private float mFormLineWidth = 1f;
    private float mFormSize = 8f;
    private Mode mMode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries == null ? new ArrayList<Entry>() : entries;
        mLabel = label;
    }

    public List<Entry> getValues() {
        return mEntries;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public Entry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    /**
     * Computed live on each call; the library caches the bounds at construction and needs
     * notifyDataSetChanged after entries change.
     */
    public float getXMin() {
        float v = Float.MAX_VALUE;
        for (Entry e : mEntries) {
            v = Math.min(v, e.getX());
        }
        return v;
    }

    public float getXMax() {
        float v = -Float.MAX_VALUE;
        for (Entry e : mEntries) {
            v = Math.max(v, e.getX());
        }
        return v;
    }

    public float getYMin() {
        float v = Float.MAX_VALUE;
        for (Entry e : mEntries) {
            v = Math.min(v, e.getY());
        }
        return v;
    }

    public float getYMax() {
        float v = -Float.MAX_VALUE;
        for (Entry e : mEntries) {
            v = Math.max(v, e.getY());
        }
        return v;
    }

    /** Line color; circles and fill follow it unless set on their own afterwards. */
    public void setColor(int color) {
        // Circle and fill colors change here too; the library's setColor only replaces the line's
        // color list and leaves both alone.
        mColor = color;
        mCircleColor = color;
        mFillColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setLineWidth(float width) {
        // Stored unchecked in dp; the library clamps it to at most 10 and converts it to pixels.
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    public void setCircleRadius(float radius) {
        // Stored unchecked in dp; the library ignores radii below 1 and converts the rest to
        // pixels.
        mCircleRadius = radius;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }

    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        // Null when none was set; the library then hands back its default formatter.
        return mValueFormatter;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    public int getFillAlpha() {
        return mFillAlpha;
    }

    /** Width of the line drawn as this set's legend form. */
    public void setFormLineWidth(float width) {
        mFormLineWidth = width;
    }

    public float getFormLineWidth() {
        return mFormLineWidth;
    }

    /** Size of this set's legend form. */
    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setMode(Mode mode) {
        mMode = mode == null ? Mode.LINEAR : mode;
    }

    public Mode getMode() {
        return mMode;
    }
}
