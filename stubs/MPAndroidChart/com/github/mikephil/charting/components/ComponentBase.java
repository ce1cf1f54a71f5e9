/*
 * Stand-in for the MPAndroidChart library, which no registry serves: own code written from this
 * app's callers.
 */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * What every chart part has: on/off, text size (dp), text color and typeface.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = 0xFF000000;
    protected Typeface mTypeface;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /** Text size in dp, kept within 6..24. */
    public void setTextSize(float size) {
        // Kept in dp here; the library converts the clamped size to pixels, so getTextSize returns
        // pixels there.
        mTextSize = Math.max(6f, Math.min(24f, size));
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }
}
