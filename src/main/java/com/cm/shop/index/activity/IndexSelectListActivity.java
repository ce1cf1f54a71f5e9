/*
 * Shows featured brand goods as a paged two-column grid. initConfig reads an optional title and an
 * id from the intent, uses a fixed title when the title is empty, and hooks the recycler's page
 * listener to getBestGoodsList. initData loads the first page. Each request sends the stored id
 * and the page number through ApiUtils.bestGoodsList. Its callback gives the recycler the rows and
 * the last page, or the failure message, and sends load states to both the recycler and the
 * activity.
 */
package com.cm.shop.index.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.index.adapter.IndexSelectListAdapter;
import com.cm.shop.index.bean.IndexSelectListBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.GridNoBugLayoutManager;

/**
 * 首页 大牌精选界面
 */
public class IndexSelectListActivity extends BaseActivity {

    @BindView(R.id.index_select_rv)
    BaseRecyclerView indexSelectRv;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_index_select;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // ObjectUtils.isNotEmpty counts both null and "" as empty, so in either case the default
        // title is used.
        if (ObjectUtils.isNotEmpty(title)) {
            getmTitleBar().setTitleText(title);
        } else {
            getmTitleBar().setTitleText("大牌精选");
        }
        // Null when the intent has no "id" extra; the value is passed as it is to every page
        // request.
        id = getIntent().getStringExtra("id");
        IndexSelectListAdapter indexSelectListAdapter = new IndexSelectListAdapter(null);
        indexSelectRv.setLayoutManager(new GridNoBugLayoutManager(this, 2));
        indexSelectRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getBestGoodsList(page);
            }
        });
        indexSelectRv.setAdapter(indexSelectListAdapter);
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void delayOnclick(View view) {

    }

    /**
     * Set in initConfig and read by every page request.
     */
    private String id;

    @Override
    protected void initData() {

        // Starts at the recycler's first page number; later pages are loaded through the listener
        // set in initConfig.
        getBestGoodsList(indexSelectRv.getFirstPage());
    }


    /*
     **获取首页精选商品数据
     * @param pageNumber
     */
    private void getBestGoodsList(int pageNumber) {
        ApiUtils.getApiUtils().bestGoodsList(IndexSelectListActivity.this, id, pageNumber, new CallBack<IndexSelectListBean>() {
            @Override
            public void onSuccess(IndexSelectListBean bean) {
                super.onSuccess(bean);
                // getLast_page tells the recycler which page is the final one, so it knows when to
                // stop paging.
                indexSelectRv.onSuccess(bean.getGoodsList().getData(), bean.getGoodsList().getLast_page(), null);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                indexSelectRv.onFailure(message);
            }

            @Override
            public void onLoadView(int m) {
                super.onLoadView(m);
                // The load-state code goes to the list and to the activity's loadView in turn.
                indexSelectRv.onLoadView(m);
                loadView(m);
            }
        });
    }

}
