/*
 * Wraps a RecyclerView with a back-to-top button and page-by-page loading driven by a
 * BaseQuickAdapter. The adapter's load-more callback posts a request for the current page to the
 * onLoadMore listener. The caller answers through onSuccess, onSuccessNewData or onFailure, which
 * replace or append the data and advance the page counter. The page and totalPage fields are the
 * shared state that decides whether more is requested or loading ends. The adapter must be set
 * before any result method is called, and the hosting Activity's destroy callback cancels any
 * pending request.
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
import com.cm.shop.widget.recyclerview.LayoutManager.GridNoBugLayoutManager;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;
import com.cm.shop.widget.recyclerview.LayoutManager.StaggeredGridNoBugLayoutManager;

import java.util.List;

public class BaseRecyclerViewNoRefresh extends LinearLayout implements BaseQuickAdapter.RequestLoadMoreListener,BaseActivity.onDestroyListener {
    protected LayoutInflater mInflater;
    /**
     * Must be a BaseActivity, since the constructor casts it to register for destroy callbacks;
     * any other Context throws ClassCastException.
     */
    private Context mContext;
    private RecyclerView rv;
    /**
     * Next page to request, starting at 1; each accepted result increments it, and page 1 means
     * the data is replaced rather than appended.
     */
    private int page = 1;
    private int totalPage = 1;
    private BaseQuickAdapter adapter;
    private onLoadMore onLoadMore;
    private Runnable runnable;
    private boolean isOnDestroy;
    private View view;
    private ImageView toTop;

    public BaseRecyclerViewNoRefresh(Context context) {
        this(context, null);
    }

    public BaseRecyclerViewNoRefresh(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerViewNoRefresh(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        ((BaseActivity) mContext).setOnDestroy(this);
        mInflater = LayoutInflater.from(context);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        view = mInflater.inflate(R.layout.view_recycler_norefreash_view, this);
        rv = view.findViewById(R.id.base_rv);
        toTop = view.findViewById(R.id.base_to_top);
        toTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumping to item 20 first means the animated scroll covers at most about 20 items
                // rather than the whole list.
                rv.scrollToPosition(20);
                rv.smoothScrollToPosition(0);
            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Header rows are subtracted so only data rows count: with 1 header and first
                    // visible position 22, 22 - 1 = 21 > 20 shows the button. If no adapter is set
                    // yet, the exception path hides it.
                    if (getFirstItemPosition() - adapter.getHeaderLayoutCount() > 20) {
                        toTop.setVisibility(View.VISIBLE);
                    } else {
                        toTop.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    toTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取当前展示的第一个view 的 position
     */
    public int getFirstItemPosition(){
        return getItemPosition(1);
    }

    /**
     * 获取当前展示的最后一个view 的 position
     */
    public int getLastItemPosition(){
        return getItemPosition(2);
    }


    /**
     * Type 1 asks for the first visible position and type 2 for the last; any other type, or a
     * layout manager of none of these three classes, yields 0.
     */
    private int getItemPosition(int type) {
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (layoutManager instanceof LinearNoBugLayoutManager) {
            LinearNoBugLayoutManager linearLayoutManager = (LinearNoBugLayoutManager) layoutManager;
            switch (type) {
                case 1:
                    return linearLayoutManager.findFirstVisibleItemPosition();
                case 2:
                    return linearLayoutManager.findLastVisibleItemPosition();
            }
        }
        if (layoutManager instanceof StaggeredGridNoBugLayoutManager) {
            StaggeredGridNoBugLayoutManager staggeredGridLayoutManager = (StaggeredGridNoBugLayoutManager) layoutManager;

            switch (type) {
                case 1:
                    // Staggered grids report one position per span; index 0 is used for the first
                    // visible item and index 1 for the last, so the last-position lookup needs at
                    // least two spans.
                    int[] position = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                    return position[0];
                case 2:
                    int[] position2 = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
                    return position2[1];
            }
        }
        if (layoutManager instanceof GridNoBugLayoutManager) {
            GridNoBugLayoutManager gridLayoutManager = (GridNoBugLayoutManager) layoutManager;

            switch (type) {
                case 1:
                    return gridLayoutManager.findFirstVisibleItemPosition();
                case 2:
                    return gridLayoutManager.findLastVisibleItemPosition();
            }
        }
        return 0;
    }

    public void setAdapter(BaseQuickAdapter adapter, boolean isText) {
        this.adapter = adapter;
        rv.setAdapter(adapter);
        if(isText){
            adapter.setLoadMoreView(new CustomTextLoadMoreView());
        }else{
            adapter.setLoadMoreView(new CustomLoadMoreView());
        }
        // Load-more stays off until onLoadView turns it on; a preload number of 3 asks for the
        // next page when the list end is within 3 items.
        adapter.setEnableLoadMore(false);
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(this, rv);

    }
    public void setAdapter(BaseQuickAdapter adapter) {
       setAdapter(adapter,true);
    }

    public RecyclerView getRecyclerView(){
        return rv;
    }

    public <T> void onSuccess(List<T> bb, String tips) {
        // Reuses the stored totalPage, so the page limit stays whatever the last result set.
        onSuccess(bb,totalPage,0,tips,null,null);
    }

    public <T> void onSuccess(List<T> bb,int totalPage, String tips) {
        onSuccess(bb,totalPage,0,tips,null,null);
    }

    public <T> void onSuccess(List<T> bb, int totalPage, int imgState, String tips) {
        onSuccess(bb,totalPage,imgState,tips,null,null);
    }
    public <T> void onSuccess(List<T> bb, int totalPage,int imgState,String tips,String btnName,View.OnClickListener onClick) {
        // The empty view is installed only on the first page and only once, so later pages never
        // replace a customised one.
        if (page == 1&&adapter.getEmptyView()==null) {
            setEmptyView(imgState,tips,btnName,onClick);
        }
        setCallBean(bb,totalPage);
    }


    public <T> void onSuccessNewData(List<T> bb){
        onSuccessNewData(bb,0,null,null,null);
    }


    public <T> void onSuccessNewData(List<T> bb,int imgState,String tips,String btnName,View.OnClickListener onClick) {
        // Forcing page 1 makes setCallBean replace the list instead of appending.
        page=1;
        if (page == 1&&(adapter.getEmptyView()==null&&adapter.getData().size()==0)) {
            setEmptyView(imgState,tips,btnName,onClick);
        }
        setCallBean(bb,totalPage);
    }

    public <T> void onSuccess(List<T> bb,int totalPage) {
        setCallBean(bb,totalPage);
    }

    private <T> void setCallBean( List<T> bb,int totalPage) {
        // A null list is ignored entirely: page is not advanced and loadMoreComplete is not
        // called.
        if (bb != null && bb.size() >= 0) {
            this.totalPage =  totalPage;
            if (page == 1) {
                adapter.setNewData(bb);
                toTop.setVisibility(View.GONE);
            } else {
                adapter.addData(bb);
            }
            // With totalPage 3: after the first result page becomes 2 and the next request asks
            // for 2; after the third result page is 4, which exceeds 3, so the next request ends
            // loading.
            page++;
            adapter.loadMoreComplete();
        }
    }
    /**
     * 获取数据失败
     *
     */
    public void onFailure(String msg) {
        // Page is not advanced here, so the next load-more request asks for the same page again.
        adapter.loadMoreFail();
    }

    /**
     * 加载过程显示
     *
     */
    public void onLoadView(int state) {
        // The state argument is ignored; this only enables load-more on the adapter.
        adapter.setEnableLoadMore(true);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager){
        rv.setLayoutManager(layoutManager);
    }

    public int getFirstPage(){
        // Resetting to 1 makes the next result replace the data, for a refresh from the start.
        page = 1;
        return page;
    }

    //加载字判断
    public interface onLoadMore {
        void OnLoadMore(int page);
    }

    public void setOnLoadMore(onLoadMore onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting to the RecyclerView runs the check on a later pass of the UI thread rather than
        // inside the adapter's callback.
        runnable = new Runnable() {
            @Override
            public void run() {
                // Set by onDestroy so a request that was already posted does not reach a listener
                // whose screen is gone.
                if (isOnDestroy) {
                    return;
                }
                if (adapter != null) {
                    // Once every page has arrived, loading is ended; false keeps the "no more
                    // data" footer visible.
                    if (page > totalPage) {
                        adapter.loadMoreEnd(false);
                        return;
                    }
                    if (onLoadMore != null) {
                        onLoadMore.OnLoadMore(page);
                    }
                }
            }
        };
        rv.post(runnable);
    }

    public void setEmptyView(int imgState, String tips, String btnName, View.OnClickListener onClick) {
        adapter.setEmptyView(R.layout.view_allorder_empty);
        // A positive imgState is used as a drawable resource id; zero or negative falls back to
        // the default image, and a null tips shows the default text.
        if (imgState > 0) {
            ((ImageView) adapter.getEmptyView().findViewById(R.id.empty_Img)).setImageResource(imgState);
        } else {
            ((ImageView) adapter.getEmptyView().findViewById(R.id.empty_Img)).setImageResource(R.mipmap.ic_new_no);
        }

        ((TextView) adapter.getEmptyView().findViewById(R.id.empty_Hint)).setText(tips == null ? "没有更多数据" : tips);
        // An empty or null button name hides the button, so no click listener is attached.
        if (TextUtils.isEmpty(btnName)){
            adapter.getEmptyView().findViewById(R.id.empty_submit).setVisibility(GONE);
        }else{
            Button btn=adapter.getEmptyView().findViewById(R.id.empty_submit);
            btn.setText(btnName);
            btn.setVisibility(VISIBLE);
            btn.setOnClickListener(onClick);
        }
    }

    /**
     * Same layout as the longer overload, with the default image and no button; the tips text is
     * set as given.
     */
    public void setEmptyView(String tips){
        adapter.setEmptyView(R.layout.view_allorder_empty);
        ((ImageView) adapter.getEmptyView().findViewById(R.id.empty_Img)).setImageResource(R.mipmap.ic_new_no);
        ((TextView) adapter.getEmptyView().findViewById(R.id.empty_Hint)).setText(tips);
        adapter.getEmptyView().findViewById(R.id.empty_submit).setVisibility(GONE);
    }

    @Override
    public void onDestroy() {
        // The flag is set only when a request has been posted, since only then can a pending
        // runnable still run.
        if (runnable != null && rv != null) {
            isOnDestroy = true;
            rv.removeCallbacks(runnable);
        }
    }

    /**
     * After a success this is the next page to request, not the one just shown.
     */
    public int getPage(){
        return page;
    }

    public void scrollToPosition(int position){
        rv.scrollToPosition(position);
    }
}
