/*
 * Grid layout manager whose only change from GridLayoutManager is a guarded onLayoutChildren. The
 * constructors pass straight through, including the four-argument one RecyclerView uses when the
 * manager class is named in XML.
 */
package com.cm.shop.widget.recyclerview.LayoutManager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager that swallows the IndexOutOfBoundsException RecyclerView throws from
 * onLayoutChildren ("Inconsistency detected") when the adapter's data changed without a matching
 * notify, instead of crashing the app.
 */
public class GridNoBugLayoutManager extends GridLayoutManager {

    private static final String TAG = "GridNoBugLayoutManager";

    public GridNoBugLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public GridNoBugLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public GridNoBugLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // When the catch fires, this pass placed children only up to the failure, and a later
            // layout pass lays them out again. Other exception types still propagate.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "onLayoutChildren: " + e.getMessage());
        }
    }
}
