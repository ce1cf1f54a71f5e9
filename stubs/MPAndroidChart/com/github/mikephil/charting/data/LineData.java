/*
 * Stand-in for the MPAndroidChart library, which no registry serves: own code written from this
 * app's callers.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lines a {@link com.github.mikephil.charting.charts.LineChart} shows.
 */
public class LineData {

    private final List<LineDataSet> mDataSets;

    public LineData() {
        mDataSets = new ArrayList<>();
    }

    public LineData(LineDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public LineData(List<LineDataSet> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<LineDataSet>() : dataSets;
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }

    public void addDataSet(LineDataSet set) {
        mDataSets.add(set);
    }

    public int getEntryCount() {
        int n = 0;
        for (LineDataSet set : mDataSets) {
            n += set.getEntryCount();
        }
        return n;
    }

    /**
     * Recomputed from the entries on every call; the library caches these bounds and refreshes
     * them only on notifyDataChanged or when sets are added.
     */
    public float getXMin() {
        float v = Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) {
            if (set.getEntryCount() > 0) {
                v = Math.min(v, set.getXMin());
            }
        }
        return v;
    }

    public float getXMax() {
        float v = -Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) {
            if (set.getEntryCount() > 0) {
                v = Math.max(v, set.getXMax());
            }
        }
        return v;
    }

    public float getYMin() {
        float v = Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) {
            if (set.getEntryCount() > 0) {
                v = Math.min(v, set.getYMin());
            }
        }
        return v;
    }

    public float getYMax() {
        float v = -Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) {
            if (set.getEntryCount() > 0) {
                v = Math.max(v, set.getYMax());
            }
        }
        return v;
    }
}
