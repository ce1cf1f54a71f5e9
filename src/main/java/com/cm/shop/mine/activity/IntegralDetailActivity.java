/*
 * Shows the user's points detail as a paged list inside a BaseRecyclerView, which decides which
 * page to ask for. initData asks for the view's first page, and the view asks for later pages
 * through its OnLoadMoreOronRefresh callback. Both paths call getIntegralList, whose callback
 * hands the items, the last page number, failures and load view states back to that same view.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.mine.adapter.IntegralDetailAdapter;
import com.cm.shop.mine.bean.IntegralDetailBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

/**
 * 积分明细
 * */
public class IntegralDetailActivity extends BaseActivity {


    @BindView(R.id.integral_detail_rv)
    BaseRecyclerView integralDetailRv;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("积分明细");
        // The adapter starts with no data and is filled through the view's onSuccess.
        IntegralDetailAdapter integralDetailAdapter = new IntegralDetailAdapter(null);
        integralDetailRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        integralDetailRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int nowPage) {
                getIntegralList(nowPage);
            }
        });
        integralDetailRv.setAdapter(integralDetailAdapter,false);
    }

    @Override
    protected void initData() {
        // The first page number comes from the view, which also supplies the page numbers passed
        // to the load callback.
        getIntegralList(integralDetailRv.getFirstPage());
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void delayOnclick(View v) {

    }

    /**
     * 获取积分明细列表
     *
     * @param page 页数
     */
    private void getIntegralList(int page) {
        ApiUtils.getApiUtils().integralList(this, page, new CallBack<IntegralDetailBean>() {
            @Override
            public void onSuccess(IntegralDetailBean bean) {
                super.onSuccess(bean);
                // The items go to the view together with the last page number, which is read from
                // the response's pagination meta.
                integralDetailRv.onSuccess(bean.getResult(), bean.getMeta().getPagination().getLast_page(), null);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                integralDetailRv.onFailure(msg);
            }

            @Override
            public void onLoadView(int viewType) {
                super.onLoadView(viewType);
                // The view state goes to both the list and the activity, so each can update its
                // own loading display.
                integralDetailRv.onLoadView(viewType);
                loadView(viewType);
            }
        });
    }

}
