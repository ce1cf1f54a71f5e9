/*
 * Load-more footer for the adapter library's LoadMoreView. It names the spinner-only layout and
 * the ids of that layout's loading, failed and end sub-views.
 */
package com.cm.shop.widget.recyclerview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.cm.shop.R;

/**
 * 列表底部的加载更多（不带文字的样式）：加载中只转圈，失败显示"加载失败，点击重试"，
 * 加载完成后底部不显示"没有更多"。
 */
public class CustomLoadMoreView extends LoadMoreView {

    public CustomLoadMoreView() {
        // With this flag set, the end state hides the whole footer instead of showing its end
        // view.
        setLoadMoreEndGone(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
