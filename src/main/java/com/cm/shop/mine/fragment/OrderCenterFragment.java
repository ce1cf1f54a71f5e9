/*
 * Shows orders for one filter type and reloads them each time the fragment resumes. Unlike the
 * other list pages here, it keeps its own dataList, shared with the adapter, and fills it itself:
 * page 1 replaces the rows and later pages append. Requests start from three places, all through
 * getOrderList: onResume, the list view's refresh and load-more callback, and the adapter's button
 * callback.
 */
package com.cm.shop.mine.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseFragment;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.mine.adapter.OrderCenterAdapter;
import com.cm.shop.mine.bean.OrderCenterBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：个人中心-订单中心
 */
public class OrderCenterFragment extends BaseFragment {

    @BindView(R.id.order_rv)
    BaseRecyclerView orderRv;

    /**
     * The adapter receives this same list instance, so changing it and then calling
     * notifyDataSetChanged is what updates the screen. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<OrderCenterBean.OrderListBean.DataBean> dataList = new ArrayList<>();

    /**
     * The filter is sent as text with every order request and is restored from the arguments in
     * initConfig.
     */
    private String selectType;//筛选的类型
    private OrderCenterAdapter orderCenterAdapter;

    public OrderCenterFragment() {
    }

    public OrderCenterFragment(String selectType) {
        this.selectType = selectType;
        // Kept in the arguments too, so the page that the system restores gets it back.
        Bundle args = new Bundle();
        args.putString("selectType", selectType);
        setArguments(args);

    }

    @Override
    protected void initConfig(Bundle bundle) {
        selectType = getArguments().getString("selectType");
        // A button action inside a row triggers a reload of the first page with 20 rows.
        orderCenterAdapter = new OrderCenterAdapter(dataList, new OrderCenterAdapter.OnButtonCallBack() {
            @Override
            public void onCallBack() {
                getOrderList(selectType, orderRv.getFirstPage(),20);
            }
        });

        orderRv.setLayoutManager(new LinearNoBugLayoutManager(getmContext()));
        orderRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int i) {
                // Refresh and load-more both use a fixed size of 20 rows with the page number the
                // list view gives.
                getOrderList(selectType, i, 20);
            }
        });
        orderRv.setAdapter(orderCenterAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The reload size matches the rows already shown, so one request refreshes all of them and
        // keeps the same count. With 45 rows loaded it asks for the first page with 45 rows; with
        // none it asks for 20.
        int pageSize;
        if (dataList.size() > 0) {
            pageSize = dataList.size();
        } else {
            pageSize = 20;
        }

        getOrderList(selectType, orderRv.getFirstPage(), pageSize);
    }

    /**
     * Left empty because the first load happens in onResume, which runs on every resume.
     */
    @Override
    protected void initData() {

    }


    //获取订单列表
    private void getOrderList(String type, int page, int pagesize) {
        ApiUtils.getApiUtils().orderList(getmContext(), type, page, pagesize, new CallBack<OrderCenterBean>() {
            @Override
            public void onSuccess(OrderCenterBean orderCenterBean) {
                super.onSuccess(orderCenterBean);
                // The refresh state is finished on every successful response, whichever page it is
                // for.
                orderRv.finishRefresh();
                // Only page 1 clears the old rows and can show the empty view. An empty later page
                // appends nothing and leaves the existing rows in place.
                if (page == 1) {
                    dataList.clear();
                    if (orderCenterBean.getOrderList().getData().size() == 0) {
                        orderRv.setEmptyView();
                    }
                }

                // Rows are appended in response order, then the adapter redraws the whole list.
                dataList.addAll(orderCenterBean.getOrderList().getData());
                orderCenterAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // On failure dataList stays as it was; only orderRv is told.
                orderRv.onFailure(msg);
            }

            @Override
            public void onLoadView(int type) {
                super.onLoadView(type);
                orderRv.onLoadView(type);
                loadView(type);
            }

        });
    }

    @Override
    protected void delayOnclick(View view) {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_ordercenter;
    }

    @Override
    protected void initViewAndListener() {

    }
}
