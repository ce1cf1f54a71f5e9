/*
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x library, which no registry serves: own code
 * written from this app's callers.
 */
package com.chad.library.adapter.base.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The last row of a BaseQuickAdapter while load-more is on. A subclass names a layout and the
 * three views in it for the loading, failed and end states; this class shows the one that
 * matches the state the adapter set.
 */
public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /**
     * Shows the view of the current state and hides the other two (all three are hidden in the
     * default state).
     */
    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), mLoadMoreStatus == STATUS_LOADING);
        show(holder, getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        show(holder, getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    private void show(BaseViewHolder holder, int viewId, boolean visible) {
        if (viewId != 0 && holder.getView(viewId) != null) {
            holder.setGone(viewId, visible);
        }
    }

    /**
     * true removes the row once the end is reached instead of showing the end view.
     */
    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.mLoadMoreEndGone = loadMoreEndGone;
    }

    public final boolean isLoadEndMoreGone() {
        return mLoadMoreEndGone;
    }

    /**
     * Layout of the load-more row.
     */
    public abstract @LayoutRes int getLayoutId();

    /**
     * View shown while the next page loads.
     */
    protected abstract @IdRes int getLoadingViewId();

    /**
     * View shown when loading failed; tapping the row then retries.
     */
    protected abstract @IdRes int getLoadFailViewId();

    /**
     * View shown when there is nothing more to load.
     */
    protected abstract @IdRes int getLoadEndViewId();
}
