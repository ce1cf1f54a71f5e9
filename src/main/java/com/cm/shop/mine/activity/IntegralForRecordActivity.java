/*
 * Shows the user's points exchange records as a paged list inside a BaseRecyclerView, which
 * decides which page to ask for. initData asks for the view's first page, and the view asks for
 * later pages through its OnLoadMoreOronRefresh callback. Both paths call getIntegralOrderList,
 * whose callback hands the page data, the last page number, failures and load view states back to
 * that same view.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.mine.adapter.IntegralOrderListAdapter;
import com.cm.shop.mine.bean.IntegralListBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

/**
 * 积分兑换记录
 *
 * */
public class IntegralForRecordActivity extends BaseActivity {
    @BindView(R.id.integral_for_record_rv)
    BaseRecyclerView recordRv;
    private IntegralOrderListAdapter recordAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("兑换记录");
        // The adapter starts with no data and is filled through the view's onSuccess.
        recordAdapter = new IntegralOrderListAdapter(null);

        recordRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        recordRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int nowPage) {
                getIntegralOrderList(nowPage);
            }
        });
        recordRv.setAdapter(recordAdapter);
    }

    @Override
    protected void initData() {
        // The first page number comes from the view, which also supplies the page numbers passed
        // to the load callback.
        getIntegralOrderList(recordRv.getFirstPage());
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void delayOnclick(View v) {

    }

    /**
     * 积分兑换列表
     * page 页码
     */
    private void getIntegralOrderList(int page) {
        ApiUtils.getApiUtils().integralOrderList(IntegralForRecordActivity.this, page, new CallBack<IntegralListBean>() {
            @Override
            public void onSuccess(IntegralListBean bean) {
                super.onSuccess(bean);
                // The items and the last page number are both read from the response's integral
                // order list.
                recordRv.onSuccess(bean.getIntegralOrderList().getData(), bean.getIntegralOrderList().getLast_page(), null);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                recordRv.onFailure(msg);
            }

            @Override
            public void onLoadView(int viewType) {
                super.onLoadView(viewType);
                // The view state goes to both the list and the activity, so each can update its
                // own loading display.
                recordRv.onLoadView(viewType);
                loadView(viewType);
            }
        });
    }
}
