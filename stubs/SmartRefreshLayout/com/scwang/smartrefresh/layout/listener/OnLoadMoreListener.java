/*
 * Stand-in for the SmartRefreshLayout 1.x library, which no registry serves: own code written
 * from this app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the content reached its end and the next page should load; answer with
 * finishLoadMore() or finishLoadMoreWithNoMoreData().
 */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
