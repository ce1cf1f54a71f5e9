/*
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x library, which no registry serves: own code
 * written from this app's callers.
 */
package com.chad.library.adapter.base.entity;

/**
 * A row of a BaseMultiItemQuickAdapter: its item type picks the layout registered with
 * addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
