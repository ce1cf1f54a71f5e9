/*
 * Staggered grid layout manager with pass-through constructors and a guarded onLayoutChildren.
 * spanCount and orientation go straight to the base class.
 */
package com.cm.shop.widget.recyclerview.LayoutManager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager that swallows the IndexOutOfBoundsException RecyclerView throws from
 * onLayoutChildren ("Inconsistency detected") when the adapter's data changed without a matching
 * notify, instead of crashing the app.
 */
public class StaggeredGridNoBugLayoutManager extends StaggeredGridLayoutManager {

    private static final String TAG = "StaggeredNoBugLM";

    public StaggeredGridNoBugLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public StaggeredGridNoBugLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // The caught exception is only logged, not rethrown; any other exception type still
            // reaches the caller.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "onLayoutChildren: " + e.getMessage());
        }
    }
}
