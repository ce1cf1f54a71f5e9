/*
 * Lists the user's past bookings in a paged list. initConfig sets up the list and registers a
 * listener that turns every refresh or load-more into a call to getArrangeList with the requested
 * page. initData loads the first page. The callback sends results, failures and loading events
 * back to subscribeRv, which owns the paging state, and loading events also reach the activity's
 * loadView.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.mine.adapter.MyHistorySubscribeAdapter;
import com.cm.shop.mine.bean.ArrangeListBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

/**
 * 历史预约
 */
public class MyHistorySubscribeActivity extends BaseActivity {

    @BindView(R.id.subscribe_rv)
    BaseRecyclerView subscribeRv;

    /**
     * Starts with null data and gets its rows only through subscribeRv.onSuccess.
     */
    private MyHistorySubscribeAdapter myHistorySubscribeAdapter;


    @Override
    protected void initData() {
        // Uses the list's own first-page value, so paging starts wherever BaseRecyclerView counts
        // from.
        getArrangeList(subscribeRv.getFirstPage());
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("历史预约");
        subscribeRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        myHistorySubscribeAdapter = new MyHistorySubscribeAdapter(null);
        subscribeRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getArrangeList(page);
            }
        });
        subscribeRv.setAdapter(myHistorySubscribeAdapter);
    }

    @Override
    protected void delayOnclick(View v) {
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_subscribe;
    }

    private void getArrangeList(final int currentPage) {
        // currentPage comes from the list. The -1 argument is sent to arrangeList unchanged on
        // every request.
        ApiUtils.getApiUtils().arrangeList(this, currentPage, -1, new CallBack<ArrangeListBean>() {
            @Override
            public void onSuccess(ArrangeListBean t) {
                super.onSuccess(t);
                // total_page is the page limit for load-more, and arranged_service holds the rows
                // for this page.
                subscribeRv.onSuccess(t.getArranged_service(), t.getTotal_page(), null);

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                subscribeRv.onFailure(msg);
            }

            @Override
            public void onLoadView(int event) {
                super.onLoadView(event);
                // Loading events go both to the list, for its own indicators, and to the
                // activity's loadView.
                subscribeRv.onLoadView(event);
                loadView(event);
            }
        });
    }

}
