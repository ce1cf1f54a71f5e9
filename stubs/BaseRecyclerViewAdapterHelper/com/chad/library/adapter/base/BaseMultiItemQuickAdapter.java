/*
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x library, which no registry serves: own code
 * written from this app's callers.
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A BaseQuickAdapter whose rows have several layouts: each item's getItemType() picks the layout
 * registered for it with {@link #addItemType(int, int)}; convert can tell them apart by
 * helper.getItemViewType().
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    /** View type of a row whose item is missing (past the data). */
    private static final int DEFAULT_VIEW_TYPE = -0xff;

    /** Layout by item type. */
    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item != null ? item.getItemType() : DEFAULT_VIEW_TYPE;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutResId = layouts == null ? 0 : layouts.get(viewType, 0);
        // An item type with no layout from addItemType throws IllegalStateException in this stub,
        // whereas the library hands its not-found layout id to inflation, which fails there
        // instead.
        if (layoutResId == 0) {
            throw new IllegalStateException("no layout added with addItemType for item type " + viewType);
        }
        return createBaseViewHolder(parent, layoutResId);
    }
}
