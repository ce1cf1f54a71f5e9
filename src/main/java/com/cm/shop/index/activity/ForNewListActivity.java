/*
 * Shows new-user goods as a paged two-column grid. initConfig sets the title, a grid layout
 * manager and an adapter created with no data, then hooks the recycler's page listener to
 * getForNewList. initData asks for the first page. Each request goes through
 * ApiUtils.getFornewList, and its callback gives the recycler either the page rows and the last
 * page number or the failure message. Load-state codes go both to the recycler and to the
 * activity.
 */
package com.cm.shop.index.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.index.adapter.FornewListAdapter;
import com.cm.shop.index.bean.ForNewBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.GridNoBugLayoutManager;

/**
 * 首页  新用户专享列表
 */
public class ForNewListActivity extends BaseActivity {

    @BindView(R.id.index_select_rv)
    BaseRecyclerView indexSelectRv;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_index_select;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("新用户专享");
        // Built with null data; rows are added later through indexSelectRv.onSuccess.
        FornewListAdapter forNewListAdapter = new FornewListAdapter(null);
        indexSelectRv.setLayoutManager(new GridNoBugLayoutManager(this, 2));
        // The recycler calls this with the page number it wants, for both load-more and refresh,
        // so every page is fetched the same way.
        indexSelectRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getForNewList(page);
            }
        });
        indexSelectRv.setAdapter(forNewListAdapter);
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void delayOnclick(View view) {

    }


    @Override
    protected void initData() {
        // Takes the start page from the recycler, so the first load uses the same page numbering
        // as later loads.
        getForNewList(indexSelectRv.getFirstPage());
    }


    /*
     **获取新用户专享商品数据
     * @param pageNumber
     */
    private void getForNewList(int pageNumber) {
        ApiUtils.getApiUtils().getFornewList(ForNewListActivity.this, pageNumber, new CallBack<ForNewBean>() {
            @Override
            public void onSuccess(ForNewBean bean) {
                super.onSuccess(bean);
                // The last page number lets the recycler tell whether more pages remain; the third
                // argument is passed as null.
                indexSelectRv.onSuccess(bean.getForNewList().getData(), bean.getForNewList().getLast_page(), null);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                indexSelectRv.onFailure(message);
            }

            @Override
            public void onLoadView(int m) {
                super.onLoadView(m);
                // The same code m is given to the list and to the activity's loadView, so both see
                // each load-state change.
                indexSelectRv.onLoadView(m);
                loadView(m);
            }
        });
    }

}
