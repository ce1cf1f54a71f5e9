/*
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x library, which no registry serves: own code
 * written from this app's callers.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * A row that owns sub-rows, shown below it by BaseQuickAdapter.expand and hidden by collapse.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
