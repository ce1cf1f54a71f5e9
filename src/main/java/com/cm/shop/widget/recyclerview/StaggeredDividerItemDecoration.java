/*
 * Sets the same two-column staggered-grid spacing as StaggeredDividerDecoration, wide on the outer
 * edges and narrow between columns and below each item, except that the item at adapter position 0
 * gets no offsets from this decoration. That suits a full-width first item such as a header. Views
 * must use StaggeredGridLayoutManager layout params, because the cast runs for every item,
 * including position 0.
 */
package com.cm.shop.widget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int smallSpacing;
    private final int largeSpacing;
    private Context context;

    public StaggeredDividerItemDecoration(Context context){
        this.context=context;
        // Converted once at construction from dp to pixels and truncated: at density 3, 12.5dp
        // gives 37 pixels and 1dp gives 3.
        largeSpacing=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.5f,
                context.getResources().getDisplayMetrics());
        smallSpacing =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f,
                context.getResources().getDisplayMetrics());
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //先获取Item的位置
        int childLayoutPosition=parent.getChildAdapterPosition(view);
        StaggeredGridLayoutManager.LayoutParams layoutParams=(StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // For position 0 the rectangle is left as received, so the first item keeps no extra
        // spacing from this decoration.
        if(childLayoutPosition!=0){
            final int columnIndex = layoutParams.getSpanIndex();
            // Even span index means the left column, so it takes the wide margin on its outer left
            // edge.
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
}
