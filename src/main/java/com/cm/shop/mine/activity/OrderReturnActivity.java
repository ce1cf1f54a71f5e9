/*
 * After-sales list showing return orders page by page in a BaseRecyclerView. Every onResume
 * reloads from the first page, and the list's load-more or refresh callback requests further
 * pages. Page 1 responses replace returnDataList, later pages append to it, and the adapter
 * redraws from that same list.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.mine.adapter.ReturnOrderCenterAdapter;
import com.cm.shop.mine.bean.ReturnGoodsListBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class OrderReturnActivity extends BaseActivity {

    @BindView(R.id.order_rv)
    BaseRecyclerView orderRv;

    private ReturnOrderCenterAdapter returnOrderCenterAdapter;
    /**
     * Shared with the adapter, which reads this instance directly, so it is cleared and filled in
     * place rather than replaced.
     */
    private List<ReturnGoodsListBean.ResultBean.DataBean> returnDataList = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.activity_order_return;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("售后");
        returnOrderCenterAdapter = new ReturnOrderCenterAdapter(returnDataList);
        orderRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        orderRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                // Pull-to-refresh and load-more both arrive here with the page the list wants.
                getOrderList(page, 20);
            }
        });
        orderRv.setAdapter(returnOrderCenterAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int size = 20;
        if (returnDataList.size() > 0) {
            size = returnDataList.size();
        }
        // Runs on the first showing too, so leaving and returning to the screen always refreshes
        // from the first page.
        getOrderList(orderRv.getFirstPage(), size);
    }

    private void getOrderList(final int page, int size) {
        clearSubject();
        ApiUtils.getApiUtils().returnGoodsList(this, page, new CallBack<ReturnGoodsListBean>() {
            @Override
            public void onSuccess(ReturnGoodsListBean bean) {
                super.onSuccess(bean);
                orderRv.finishRefresh();
                // A first page clears old rows before adding, and an empty first page shows the
                // list's empty view.
                if (page == 1) {
                    returnDataList.clear();
                    if (bean.getResult().getData().size() == 0) {
                        orderRv.setEmptyView();
                    }
                }
                // Later pages are appended after the rows already loaded.
                returnDataList.addAll(bean.getResult().getData());
                returnOrderCenterAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String failure) {
                super.onFailure(failure);
                // Failure is passed to the list so it can end its loading state and show the
                // message.
                orderRv.onFailure(failure);
            }

            @Override
            public void onLoadView(int type) {
                super.onLoadView(type);
                orderRv.onLoadView(type);
                // Loading state goes to both the list and the activity's own loading view.
                loadView(type);
            }
        });
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void delayOnclick(View v) {

    }
}
