/*
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x library, which no registry serves: own code
 * written from this app's callers.
 */
package com.chad.library.adapter.base.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

/**
 * ItemTouchHelper callback that lets a BaseItemDraggableAdapter's data rows be dragged (when the
 * adapter has drag on) and swiped away (when it has swipe on). Rows not backed by data get no
 * movement.
 */
public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

    private final BaseItemDraggableAdapter mAdapter;
    /** Drag directions in a list; a grid allows all four. */
    private static final int LIST_DRAG_FLAGS = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
    private int mSwipeMoveFlags = ItemTouchHelper.END;

    public ItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mAdapter.isItemDraggable();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return mAdapter.isItemSwipeEnable();
    }

    /**
     * Directions in which a swipe removes a row.
     */
    public void setSwipeMoveFlags(int swipeMoveFlags) {
        mSwipeMoveFlags = swipeMoveFlags;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (mAdapter.getViewHolderPosition(viewHolder) < 0) {
            return makeMovementFlags(0, 0);
        }
        // The library takes drag directions from setDragMoveFlags, all four by default; this stub
        // has no such setter and allows only up and down in a list.
        int dragFlags = LIST_DRAG_FLAGS;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            // In a grid a cell can move to any neighbour.
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, mSwipeMoveFlags);
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current,
                               @NonNull RecyclerView.ViewHolder target) {
        return mAdapter.getViewHolderPosition(target) >= 0;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        if (mAdapter.getViewHolderPosition(source) < 0 || mAdapter.getViewHolderPosition(target) < 0) {
            return false;
        }
        mAdapter.onItemDragMoving(source, target);
        return true;
    }

    /**
     * This stub lacks onSelectedChanged and clearView, so the adapter is never told that a drag or
     * swipe starts or ends, unlike with the library.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemSwiped(viewHolder);
    }
}
