/*
 * Sets per-item spacing for a two-column staggered grid. Even-index spans get a wide left and
 * narrow right margin and odd ones the mirror, so outer edges are wide and the gap between columns
 * is narrow. Each item also gets a narrow bottom margin. Views must carry
 * StaggeredGridLayoutManager layout params, or the cast fails.
 */
package com.cm.shop.widget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerDecoration extends RecyclerView.ItemDecoration{
    private final int smallSpacing;
    private final int largeSpacing;
    private Context context;

    public StaggeredDividerDecoration(Context context){
        this.context=context;
        // 12.5dp and 1dp are converted to pixels and truncated: at density 2 these become 25 and 2
        // pixels.
        largeSpacing=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.5f,
                context.getResources().getDisplayMetrics());
        smallSpacing =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f,
                context.getResources().getDisplayMetrics());
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int columnIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        if (columnIndex % 2 == 0) {
            outRect.left = largeSpacing;
            outRect.right = smallSpacing;
        }
        else {
            outRect.left = smallSpacing;
            outRect.right = largeSpacing;
        }
        outRect.bottom = smallSpacing;
    }
}
