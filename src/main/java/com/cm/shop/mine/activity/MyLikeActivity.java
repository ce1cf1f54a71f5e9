/*
 * Shows the posts the user has liked in a two-column staggered grid with paging. initConfig sets
 * the layout manager, the paging listener and the adapter. initData requests the first page
 * through getMyUpDynamicList. The callback hands rows, failures and loading events to likeRv, and
 * loading events also reach the activity's loadView.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.mine.adapter.CommunityListAdapter;
import com.cm.shop.mine.bean.MyLikeBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.StaggeredGridNoBugLayoutManager;

/**
 * 我的喜欢
 */

public class MyLikeActivity extends BaseActivity {
    @BindView(R.id.my_like_rv)
    BaseRecyclerView likeRv;


    @Override
    protected void initData() {
        //请求网络
        getMyUpDynamicList(likeRv.getFirstPage());
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("我喜欢的");
        CommunityListAdapter adapter = new CommunityListAdapter(null);
        // Two spans laid out vertically, so items fill two columns that can differ in height.
        StaggeredGridNoBugLayoutManager layoutManager =
                new StaggeredGridNoBugLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        likeRv.setLayoutManager(layoutManager);
        likeRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getMyUpDynamicList(page);
            }
        });
        // Turns off item animations on the inner RecyclerView before the adapter is attached.
        likeRv.getRecyclerView().setItemAnimator(null);
        likeRv.setAdapter(adapter);
    }

    @Override
    protected void delayOnclick(View v) {
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_like;
    }

    /**
     * 获取我喜欢的数据
     */
    private void getMyUpDynamicList(final int currentPage) {
        // Every page request, first or later, goes through here with the page number supplied by
        // likeRv.
        ApiUtils.getApiUtils().myUpDynamicList(this, currentPage, new CallBack<MyLikeBean>() {
            @Override
            public void onSuccess(MyLikeBean t) {
                super.onSuccess(t);
                // dynamic holds the page's rows, and total_page sets the last page for load-more.
                likeRv.onSuccess(t.getDynamic(), t.getTotal_page(), null);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                likeRv.onFailure(msg);
            }

            @Override
            public void onLoadView(int event) {
                super.onLoadView(event);
                likeRv.onLoadView(event);
                loadView(event);
            }
        });
    }

}
