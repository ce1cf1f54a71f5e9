/*
 * Stand-in for the MPAndroidChart library, which no registry serves: own code written from this
 * app's callers.
 */
package com.github.mikephil.charting.components;

/**
 * The horizontal axis; its labels go above or below the plot.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        // Null becomes TOP; the library keeps it as given.
        mPosition = position == null ? XAxisPosition.TOP : position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
