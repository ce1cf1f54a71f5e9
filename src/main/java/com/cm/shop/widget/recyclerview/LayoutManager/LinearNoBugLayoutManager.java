/*
 * Linear layout manager that differs from LinearLayoutManager only by catching one exception type
 * during child layout. The four-argument constructor serves managers declared through XML
 * attributes.
 */
package com.cm.shop.widget.recyclerview.LayoutManager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that swallows the IndexOutOfBoundsException RecyclerView throws from
 * onLayoutChildren ("Inconsistency detected") when the adapter's data changed without a matching
 * notify, instead of crashing the app. The next layout pass draws the current data.
 */
public class LinearNoBugLayoutManager extends LinearLayoutManager {

    private static final String TAG = "LinearNoBugLayoutManager";

    public LinearNoBugLayoutManager(Context context) {
        super(context);
    }

    public LinearNoBugLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearNoBugLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Catches only IndexOutOfBoundsException, logs its message under TAG and returns
            // normally. RecyclerView then treats the pass as finished even if some children are
            // missing.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "onLayoutChildren: " + e.getMessage());
        }
    }
}
