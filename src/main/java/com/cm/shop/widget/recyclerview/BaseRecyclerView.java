/*
 * Wraps a RecyclerView inside a SmartRefreshLayout and drives page-based loading through a
 * BaseQuickAdapter. Pull-to-refresh resets to page 1 and asks the registered onLoadMoreOronRefresh
 * for it. Reaching the list end posts a request for page + 1 unless the known page count is
 * reached. The caller reports back through onSuccess, onFailure or onLoadView. The shared page,
 * totalPage and isRefresh fields decide whether data replaces or extends the list and when refresh
 * and load-more are turned back on.
 */
package com.cm.shop.widget.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.widget.recyclerview.LayoutManager.GridNoBugLayoutManager;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;
import com.cm.shop.widget.recyclerview.LayoutManager.StaggeredGridNoBugLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Acts as the adapter's load-more listener, the refresh layout's refresh listener and a destroy
 * listener of the host activity.
 */
public class BaseRecyclerView extends LinearLayout implements
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseActivity.onDestroyListener,
        OnRefreshListener {

    private RecyclerView rv;
    protected LayoutInflater mInflater;
    private SmartRefreshLayout swipref;
    /**
     * Last page loaded; rises only when appended data arrives and is set back to 1 on refresh.
     */
    private int page = 1;
    /**
     * Page count from the latest non-null result; load-more stops once page reaches it.
     */
    private int totalPage = 1;
    private Context mContext;
    private View view;
    private onLoadMoreOronRefresh onLoadMoreOronRefresh; // 上拉加载，下拉刷新监听
    private BaseQuickAdapter adapter;
    /**
     * True while the pending request is a refresh, so its result replaces the data; false for
     * load-more, so the result is appended.
     */
    public boolean isRefresh = true;
    private boolean isSetRefresh = false; // 是否自己设置了刷新 （setEnabled）
    private ImageView toTop;
    private boolean isOnDestroy;
    /**
     * Position scrolled to after each refresh result; a negative value skips the scroll.
     */
    private int scrollToPosition = 0; // 刷新到的位置

    public BaseRecyclerView(Context context) {
        this(context, null);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be a BaseActivity; registering with it lets onDestroy cancel a pending
        // load-more task.
        mContext = context;
        ((BaseActivity) mContext).setOnDestroy(this);
        this.mInflater = LayoutInflater.from(context);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        view = mInflater.inflate(R.layout.view_recycler_view, this);
        swipref = view.findViewById(R.id.base_swipref);
        swipref.setEnableLoadMore(false); // 默认是没加载更多
        swipref.setEnableAutoLoadMore(false); // 默认是没自动加载更多
        swipref.setEnableOverScrollBounce(true); // 默认是打开越界回弹
        swipref.setEnableLoadMoreWhenContentNotFull(false); // 默认在内容不满一页的时候，不开启上拉加载功能
        rv = view.findViewById(R.id.base_rv);
        toTop = view.findViewById(R.id.base_to_top);

        toTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumping to position 20 first keeps the smooth scroll back to 0 short, however
                // far down the list is.
                rv.scrollToPosition(20);
                rv.smoothScrollToPosition(0);
            }
        });

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Shown only when more than 20 items lie above the first visible one after
                    // subtracting headers: first visible 25 with 2 headers gives 23, so the button
                    // appears. Any exception, such as no adapter set yet, hides it.
                    if (getFirstItemPosition() - adapter.getHeaderLayoutCount() > 20) {
                        toTop.setVisibility(VISIBLE);
                    } else {
                        toTop.setVisibility(GONE);
                    }
                } catch (Exception e) {
                    toTop.setVisibility(GONE);
                }
            }
        });
    }

    public void setAdapter(BaseQuickAdapter adapter, boolean isCanLoad) {
        this.adapter = adapter;
        rv.setAdapter(adapter);
        // -加载更多相关-------------------------------------------------------
        if (isCanLoad) {
            // isCanLoad only picks which load-more footer view is used; it does not turn load-more
            // on.
            adapter.setLoadMoreView(new CustomTextLoadMoreView());
        } else {
            adapter.setLoadMoreView(new CustomLoadMoreView());
        }
        // Load-more stays off until the first result arrives, when setCallBean, onFailure or
        // onLoadView turn it on.
        adapter.setEnableLoadMore(false);
        adapter.setPreLoadNumber(1);
        adapter.setOnLoadMoreListener(this, rv);
        // -刷新-------------------------------------------------------
        swipref.setOnRefreshListener(this);

    }

    public void setAdapter(BaseQuickAdapter adapter) {
        setAdapter(adapter, true);
    }

    public RecyclerView getRecyclerView() {
        return rv;
    }

    /**
     * 成功(有空布局图的)
     */
    public <T> void onSuccess(List<T> list, int totalPage, String hint) {
        // An image id of 0 makes setEmptyView fall back to the default image.
        onSuccess(list, totalPage, 0, hint, null, null);
    }

    /**
     * 成功(有空布局图和提示文字的)
     */
    public <T> void onSuccess(List<T> list, int totalPage, int emptyImageRes, String hint) {
        onSuccess(list, totalPage, emptyImageRes, hint, null, null);
    }

    /**
     * 成功(有空布局图提示文字和事件的)
     */
    public <T> void onSuccess(List<T> list, int totalPage, int emptyImageRes, String hint, String btn, View.OnClickListener clickListener) {
        // The empty view is built only for the first page and only once; later calls keep the
        // existing one.
        if (page == 1) {
            if (adapter.getEmptyView() == null) {
                setEmptyView(emptyImageRes, hint, btn, clickListener);
            }
        }
        setCallBean(list, totalPage);
    }

    /**
     * 成功(一些特殊情况下用的)
     */
    public <T> void onSuccess(List<T> list, int totalPage) {
        setCallBean(list, totalPage);
    }

    public void setScrollToPosition(int scrollToPosition) {
        this.scrollToPosition = scrollToPosition;
    }

    /**
     * 成功
     */
    private <T> void setCallBean(List<T> list, int totalPage) {
        // A null list leaves the data, page and totalPage untouched, but the refresh or load-more
        // below is still finished.
        if (list != null && list.size() >= 0) {
            this.totalPage = totalPage;
            // A refresh replaces the data and keeps page at 1, while an append increments page, so
            // a successful request for page 3 after page 2 leaves page at 3.
            if (isRefresh) {
                adapter.setNewData(list);
                toTop.setVisibility(GONE);
                if (scrollToPosition >= 0) {
                    scrollToPosition(scrollToPosition);
                }
            } else {
                adapter.addData(list);
                page++;
            }
        }

        if (isRefresh) {
            swipref.finishRefresh();
        } else {
            adapter.loadMoreComplete();
            // Pull-to-refresh was disabled while loading more; it is turned back on unless the
            // caller switched it off through setSwiprefEnabled.
            if (!isSetRefresh) {
                swipref.setEnabled(true);
            }
        }
        // Load-more is turned back on after every result, including a refresh that had disabled
        // it.
        adapter.setEnableLoadMore(true);
    }

    /**
     * 失败
     */
    public void onFailure(String msg) {
        // Only a failed refresh shows a toast; a failed load-more is shown by the adapter's
        // failure footer.
        if (isRefresh) {
            Tos.showShortToastSafe(msg);
            swipref.finishRefresh();
        } else {
            if (!isSetRefresh) {
                swipref.setEnabled(true);
            }
            adapter.loadMoreFail();
        }
        adapter.setEnableLoadMore(true);
    }

    /**
     * 失败
     */
    public void onLoadView(int response) {
        // A response of 0 changes nothing; any other value ends the pending refresh or load-more
        // like onFailure, but without a toast.
        if (response != 0) {
            if (isRefresh) {
                swipref.finishRefresh();
            } else {
                if (!isSetRefresh) {
                    swipref.setEnabled(true);
                }
                adapter.loadMoreFail();
            }
            adapter.setEnableLoadMore(true);
        }
    }

    public int getFirstPage() {
        // Resets paging so the next result is treated as a refresh; callers use the returned 1 as
        // the page to request.
        page = 1;
        isRefresh = true;
        return page;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        rv.setLayoutManager(manager);
    }

    public void scrollToPosition(int pos) {
        rv.scrollToPosition(pos);
    }

    /**
     * 获取recyclerView可见的第一个item的位置
     */
    public int getFirstItemPosition() {
        return getItemPosition(1);
    }

    public int getLastItemPosition() {
        return getItemPosition(2);
    }

    /**
     * itemTy 1 asks for the first visible position and 2 for the last; other values, and any other
     * layout manager type including a plain LinearLayoutManager, give 0.
     */
    private int getItemPosition(int itemTy) {
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (layoutManager instanceof LinearNoBugLayoutManager) {
            LinearNoBugLayoutManager linearManager = (LinearNoBugLayoutManager) layoutManager;
            switch (itemTy) {
                case 1:
                    return linearManager.findFirstVisibleItemPosition();
                case 2:
                    return linearManager.findLastVisibleItemPosition();
            }
        }

        if (layoutManager instanceof StaggeredGridNoBugLayoutManager) {
            StaggeredGridNoBugLayoutManager linearManager = (StaggeredGridNoBugLayoutManager) layoutManager;
            switch (itemTy) {
                case 1:
                    // The staggered branch reads span 0 for the first and span 1 for the last
                    // visible position, so it needs at least two spans.
                    return linearManager.findFirstVisibleItemPositions(null)[0];
                case 2:
                    return linearManager.findLastVisibleItemPositions(null)[1];
            }
        }

        if (layoutManager instanceof GridNoBugLayoutManager) {
            GridNoBugLayoutManager linearManager = (GridNoBugLayoutManager) layoutManager;
            switch (itemTy) {
                case 1:
                    return linearManager.findFirstVisibleItemPosition();
                case 2:
                    return linearManager.findLastVisibleItemPosition();
            }
        }
        return 0;
    }

    public void setSwiprefEnabled(boolean enabled) {
        swipref.setEnabled(enabled);
        // Records that the caller turned refresh off, so the load-more paths do not turn it back
        // on.
        isSetRefresh = !enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        adapter.setEnableLoadMore(enabled);
    }

    public void finishRefresh() {
        swipref.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refresh) {
        ((BaseActivity) mContext).clearSubject();
        page = 1;
        // Load-more is disabled during the refresh so the two requests do not overlap; the result
        // handlers turn it on again.
        adapter.setEnableLoadMore(false);
        if (onLoadMoreOronRefresh != null) {
            onLoadMoreOronRefresh.OnLoadMoreOronRefresh(page);
            // isRefresh is set only after the listener returns and only when one exists, so a
            // result delivered synchronously inside the callback sees the previous value.
            isRefresh = true;
        }
    }

    public void setOnLoadMoreOronRefresh(onLoadMoreOronRefresh onLoadMoreOronRefresh) {
        this.onLoadMoreOronRefresh = onLoadMoreOronRefresh;
    }

    @Override
    public void onLoadMoreRequested() {
        // The check runs posted to the RecyclerView instead of inside the adapter callback, and
        // the task is kept in a field so onDestroy can remove it.
        runnable = new Runnable() {
            @Override
            public void run() {
                // These guards stop a task that runs after destroy, or before setup, from touching
                // the views.
                if (isOnDestroy) return;
                if (swipref == null) return;
                if (adapter == null) return;
                // Pull-to-refresh is disabled while a page is being loaded.
                swipref.setEnabled(false);

                // With page 3 of totalPage 3 nothing is left: refresh is turned back on and
                // loadMoreEnd(false) shows the end footer instead of requesting more.
                if (page >= totalPage) {
                    if (!isSetRefresh) {
                        swipref.setEnabled(true);
                    }
                    adapter.loadMoreEnd(false);
                } else {
                    if (onLoadMoreOronRefresh != null) {
                        isRefresh = false;
                        // Requests the next page without changing page; page advances only when
                        // setCallBean receives the appended data.
                        onLoadMoreOronRefresh.OnLoadMoreOronRefresh(page + 1);
                    }
                }
            }
        };
        rv.post(runnable);
    }

    private Runnable runnable;

    public boolean isLastPage() {
        // Returns true while more pages remain, that is while page is below totalPage.
        return page < totalPage;
    }

    public void setEmptyView(int imgRInt, String hint, String btn, View.OnClickListener clickListener) {
        // Replaces the adapter's empty view on each call: an image id of 0 or less uses the
        // default image, a null hint uses the default text, and an empty button label hides the
        // button.
        adapter.setEmptyView(R.layout.view_allorder_empty);
        if (imgRInt > 0) {
            ((ImageView) adapter.getEmptyView().findViewById(R.id.empty_Img)).setImageResource(imgRInt);
        } else {
            ((ImageView) adapter.getEmptyView().findViewById(R.id.empty_Img)).setImageResource(R.mipmap.ic_new_no);
        }

        ((TextView) adapter.getEmptyView().findViewById(R.id.empty_Hint)).setText(hint == null ? "没有更多数据" : hint);
        if (TextUtils.isEmpty(btn)) {
            ((Button) adapter.getEmptyView().findViewById(R.id.empty_submit)).setVisibility(GONE);
        } else {
            Button button = adapter.getEmptyView().findViewById(R.id.empty_submit);
            button.setText(btn);
            button.setVisibility(VISIBLE);
            button.setOnClickListener(clickListener);
        }
    }

    public void setEmptyView() {
        adapter.setEmptyView(R.layout.view_allorder_empty);
        ((ImageView) adapter.getEmptyView().findViewById(R.id.empty_Img)).setImageResource(R.mipmap.ic_new_no);
        ((TextView) adapter.getEmptyView().findViewById(R.id.empty_Hint)).setText("没有更多数据");
        ((Button) adapter.getEmptyView().findViewById(R.id.empty_submit)).setVisibility(GONE);
    }

    @Override
    public void onDestroy() {
        if (runnable != null) {
            if (rv != null) {
                // Happens only once a load-more task exists: the flag makes the task return early
                // if it still runs, and removeCallbacks drops it if it is still pending.
                isOnDestroy = true;
                rv.removeCallbacks(runnable);
            }
        }
    }

    public int getPage() {
        return page;

    }

    /**
     * 上拉加载，下拉刷新监听
     */
    public interface onLoadMoreOronRefresh {

        /**
         * Receives the page number to load: 1 for a refresh and page + 1 for load-more.
         */
        void OnLoadMoreOronRefresh(int page);
    }

}
