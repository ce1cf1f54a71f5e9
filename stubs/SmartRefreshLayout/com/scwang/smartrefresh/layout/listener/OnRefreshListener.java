/*
 * Stand-in for the SmartRefreshLayout 1.x library, which no registry serves: own code written
 * from this app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the user pulled the layout down to refresh; answer with finishRefresh().
 */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
