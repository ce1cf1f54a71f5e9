/*
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x library, which no registry serves: own code
 * written from this app's callers.
 */
package com.chad.library.adapter.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * A BaseQuickAdapter whose data rows can be reordered by long-press drag and removed by a
 * sideways swipe, through an ItemTouchHelper built on
 * {@link com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback}. Only rows backed by
 * data move; header, footer and extra rows (such as an "add" cell past the data) stay put.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private boolean itemDragEnabled = false;
    private boolean itemSwipeEnabled = false;

    public BaseItemDraggableAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseItemDraggableAdapter(@Nullable List<T> data) {
        super(data);
    }

    /**
     * Turns on dragging: a long press on a data row picks it up. The helper is the one built on
     * ItemDragAndSwipeCallback and attached to the RecyclerView; its long-press detection starts
     * the drag.
     */
    public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper) {
        // The helper argument is ignored in this stub, unlike the library, which keeps it and uses
        // it to start drags from a long press or a toggle view; here only the flag changes.
        itemDragEnabled = true;
    }

    public boolean isItemDraggable() {
        return itemDragEnabled;
    }

    /**
     * Turns on removing a data row by swiping it away.
     */
    public void enableSwipeItem() {
        itemSwipeEnabled = true;
    }

    public boolean isItemSwipeEnable() {
        return itemSwipeEnabled;
    }

    /**
     * Data index of the holder's row, or -1 when it is not a data row.
     */
    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        int dataPosition = position - getHeaderLayoutCount();
        return dataPosition >= 0 && dataPosition < mData.size() ? dataPosition : -1;
    }

    /**
     * Moves the dragged row's item to the target row's place.
     */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        if (from < 0 || to < 0 || from == to) {
            return;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
    }

    /**
     * Removes the swiped row's item.
     */
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        int position = getViewHolderPosition(viewHolder);
        if (position < 0) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(viewHolder.getAdapterPosition());
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }
}
