/*
 * Stand-in for the SmartRefreshLayout 1.x library, which no registry serves: own code written
 * from this app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

/**
 * Both pull-to-refresh and load-more in one listener.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
