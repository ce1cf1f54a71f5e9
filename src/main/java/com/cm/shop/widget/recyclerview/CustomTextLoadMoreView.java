/*
 * Load-more footer that supplies the text layout and the ids of its loading, failed and end views.
 * The ids match CustomLoadMoreView and only the layout differs. The end-gone flag is left unset,
 * so the end view stays on screen.
 */
package com.cm.shop.widget.recyclerview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.cm.shop.R;

/**
 * 列表底部的加载更多（带文字的样式）：加载中显示转圈和"正在加载..."，失败显示
 * "加载失败，点击重试"，全部加载完后显示"没有更多了"。
 */
public class CustomTextLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_text_load_more;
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
