/*
 * Stand-in for the MPAndroidChart library, which no registry serves: own code written from this
 * app's callers.
 */
package com.github.mikephil.charting.components;

/**
 * The key under the chart: one form (in the set's color) and label per labelled line. Form NONE
 * draws no key.
 */
public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE, SQUARE, CIRCLE, LINE
    }

    private LegendForm mForm = LegendForm.SQUARE;
    private boolean mDrawInside;

    public void setForm(LegendForm form) {
        // Null becomes SQUARE here; the library stores whatever is passed.
        mForm = form == null ? LegendForm.SQUARE : form;
    }

    public LegendForm getForm() {
        return mForm;
    }

    /** Whether the key is drawn over the plot instead of taking room below it. */
    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }
}
