/*
 * Stand-in for the SmartRefreshLayout 1.x library, which no registry serves: own code written
 * from this app's callers.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayDeque;

/**
 * Pull-to-refresh and load-more around one content child (declare it as the only child in XML).
 * Pulling down at the top refreshes, with the spinner of androidx SwipeRefreshLayout; reaching the
 * end of the content (scrolling there, or pulling up once there) asks the load-more listener for
 * the next page while a bar at the bottom says that it loads.
 * <p>
 * Refresh is possible only while the view is enabled and setEnableRefresh did not turn it off.
 * Load-more is on once a load-more listener is set, unless setEnableLoadMore said otherwise.
 * finishLoadMoreWithNoMoreData stops further load-more until finishRefresh or setNoMoreData(false).
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private com.scwang.smartrefresh.layout.listener.OnLoadMoreListener mLoadMoreListener;

    /** The spinner child that SwipeRefreshLayout adds itself. */
    private View mCircleView;
    /** Bar at the bottom shown while a page loads, or briefly when there is none left. */
    private TextView mFooter;

    private boolean mRefreshOff;
    private boolean mViewDisabled;
    private boolean mEnableLoadMore;
    /** setEnableLoadMore was called, so setting a listener no longer switches load-more on. */
    private boolean mManualLoadMore;
    private boolean mAutoLoadMoreOff;
    private boolean mLoadMoreWhenContentNotFull;
    private boolean mOverScrollBounce = true;
    private boolean mLoadingMore;
    private boolean mNoMoreData;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mPullUpHandled;

    private final Runnable mHideFooter = new Runnable() {
        @Override
        public void run() {
            if (mFooter != null && !mLoadingMore) {
                mFooter.setVisibility(GONE);
            }
        }
    };

    /** Any scroll in the window: if the content now sits at its end, load the next page. */
    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (!mAutoLoadMoreOff && canLoadMoreHere()) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mCircleView = getChildCount() > 0 ? getChildAt(0) : null;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    // Nobody to answer: close the spinner again.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishRefresh();
                        }
                    }, 500);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureFooter();
    }

    // ---------------------------------------------------------------- settings

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mRefreshOff = !enabled;
        applyRefreshEnabled();
        return this;
    }

    /**
     * Disabling the view turns pull-to-refresh off too.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mViewDisabled = !enabled;
        applyRefreshEnabled();
    }

    private void applyRefreshEnabled() {
        super.setEnabled(!mViewDisabled && !mRefreshOff);
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        if (!enabled) {
            mLoadingMore = false;
            hideFooterNow();
        }
        return this;
    }

    /**
     * false: the next page loads only when the user pulls up at the end, not already when the
     * content is scrolled there.
     */
    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mAutoLoadMoreOff = !enabled;
        return this;
    }

    /**
     * Over-scroll feedback of the content (edge glow) on or off.
     */
    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mOverScrollBounce = enabled;
        View target = findScrollTarget();
        if (target != null) {
            // The library's over-scroll bounce lets the content spring past its edge and back;
            // this stub only switches the scrolling view's edge glow on or off.
            target.setOverScrollMode(enabled ? OVER_SCROLL_IF_CONTENT_SCROLLS : OVER_SCROLL_NEVER);
        }
        return this;
    }

    /**
     * true: pulling up also loads when the content is shorter than the layout.
     */
    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    // ---------------------------------------------------------------- finishing

    /**
     * Closes the refresh spinner; a refreshed list may have pages again, so load-more is re-armed.
     */
    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        mNoMoreData = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoadingMore = false;
        hideFooterNow();
        return this;
    }

    /**
     * Ends the load and stops load-more: the bar says so for a moment.
     */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mLoadingMore = false;
        mNoMoreData = true;
        showFooter("没有更多数据了");
        // The bar hides again after 1.5 s here, whereas the library's classic footer stays shown
        // with its no-more-data text until load-more is re-armed.
        postDelayed(mHideFooter, 1500);
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    // ---------------------------------------------------------------- load more

    private boolean canLoadMoreHere() {
        if (!mEnableLoadMore || mLoadMoreListener == null || mLoadingMore || mNoMoreData || isRefreshing()) {
            return false;
        }
        View content = findContent();
        if (content == null || !content.isShown()) {
            return false;
        }
        return !canChildScrollDown() && (canChildScrollUp() || mLoadMoreWhenContentNotFull);
    }

    private void startLoadMore() {
        mLoadingMore = true;
        showFooter("正在加载...");
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullUpHandled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // An upward pull at the end of the content asks for the next page once per gesture.
                if (!mPullUpHandled && mDownY - ev.getY() > mTouchSlop) {
                    mPullUpHandled = true;
                    if (canLoadMoreHere()) {
                        startLoadMore();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    // ---------------------------------------------------------------- content

    /**
     * The content child: the first child that is neither the spinner nor the footer bar.
     */
    private View findContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mCircleView && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    /**
     * The view that scrolls: the content itself, or the first scrolling view inside it.
     */
    private View findScrollTarget() {
        View content = findContent();
        if (content == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof NestedScrollView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    @Override
    public boolean canChildScrollUp() {
        View target = findScrollTarget();
        return target != null && target.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        View target = findScrollTarget();
        return target != null && target.canScrollVertically(1);
    }

    // ---------------------------------------------------------------- footer bar

    private void ensureFooter() {
        if (mFooter != null || findContent() == null) {
            return;
        }
        TextView footer = new TextView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        footer.setPadding(padding, padding, padding, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footer.setTextColor(Color.parseColor("#666666"));
        footer.setBackgroundColor(Color.parseColor("#E6F5F5F5"));
        footer.setVisibility(GONE);
        mFooter = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (!mOverScrollBounce) {
            setEnableOverScrollBounce(false);
        }
    }

    private void showFooter(String text) {
        ensureFooter();
        removeCallbacks(mHideFooter);
        if (mFooter != null) {
            mFooter.setText(text);
            mFooter.setVisibility(VISIBLE);
        }
    }

    private void hideFooterNow() {
        removeCallbacks(mHideFooter);
        if (mFooter != null) {
            mFooter.setVisibility(GONE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mFooter != null && mFooter.getVisibility() != GONE) {
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            mFooter.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mFooter != null && mFooter.getVisibility() != GONE) {
            int bottomEdge = getMeasuredHeight() - getPaddingBottom();
            mFooter.layout(getPaddingLeft(), bottomEdge - mFooter.getMeasuredHeight(),
                    getPaddingLeft() + mFooter.getMeasuredWidth(), bottomEdge);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        removeCallbacks(mHideFooter);
        super.onDetachedFromWindow();
    }
}
