/*
 * Grid layout manager that lets a RecyclerView take the full height of its content and hands
 * vertical scrolling to the enclosing page. It also catches index errors thrown during child
 * layout.
 */
package com.cm.shop.widget.recyclerview.LayoutManager;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager for a grid shown in full inside a scrolling page (the picked-media grid of the
 * publish screens): it measures every row so a wrap_content RecyclerView is as tall as all its
 * items, leaves vertical scrolling to the page, and swallows the IndexOutOfBoundsException of
 * onLayoutChildren like the NoBug managers.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    private static final String TAG = "FullyGridLayoutManager";

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure makes RecyclerView lay out the children while measuring, so a wrap_content
        // height covers every row rather than one screen's worth.
        return true;
    }

    /**
     * The grid never scrolls vertically by itself; the enclosing page does.
     */
    @Override
    public boolean canScrollVertically() {
        // A vertical grid returns false so drags go to the parent. A horizontal grid defers to the
        // base class, which also returns false for that orientation, so this method is always
        // false.
        return getOrientation() == VERTICAL ? false : super.canScrollVertically();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is caught. Its message is logged and the pass ends
            // with whatever children were placed before the failure.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "onLayoutChildren: " + e.getMessage());
        }
    }
}
