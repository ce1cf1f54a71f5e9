/*
 * Stand-in for the MPAndroidChart library, which no registry serves: own code written from this
 * app's callers.
 */
package com.github.mikephil.charting.components;

/**
 * A short text drawn at the chart's bottom right.
 */
public class Description extends ComponentBase {

    private String mText = "Description Label";

    public Description() {
        // Stays in dp; the library stores pixels.
        mTextSize = 8f;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
