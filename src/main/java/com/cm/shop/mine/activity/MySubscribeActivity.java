/*
 * Lists the user's reservations page by page and links to the reservation history. getArrangeList
 * serves both the first load from initData and every load-more or refresh the list asks for. On
 * each result it decides whether the empty-state history link is visible. onActivityResult removes
 * an arrangement whose id a detail screen returns, then applies the same empty check to what is
 * left. A footer link and the empty-state text both open the history screen.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.mine.adapter.MySubscribeAdapter;
import com.cm.shop.mine.bean.ArrangeListBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.Iterator;

public class MySubscribeActivity extends BaseActivity {

    @BindView(R.id.subscribe_rv)
    BaseRecyclerView subscribeRv;
    @BindView(R.id.history_subscribe)
    TextView mHistorySubscribe;
    /**
     * Holds the rows shown; onActivityResult edits its data list directly.
     */
    private MySubscribeAdapter mySubscribeAdapter;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_subscribe;
    }

    @Override
    protected void initViewAndListener() {
        // Registers the empty-state text for clicks, which delayOnclick maps to the history
        // screen.
        mHistorySubscribe.setOnClickListener(this);
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("我的预约");
        subscribeRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        mySubscribeAdapter = new MySubscribeAdapter(null);
        // The footer link to history is attached whether or not the list has rows.
        mySubscribeAdapter.addFooterView(initFootView());
        // The list calls back with the page number to load for both load-more and refresh, and
        // that number is routed to getArrangeList.
        subscribeRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int Page) {
                getArrangeList(Page);
            }
        });
        subscribeRv.setAdapter(mySubscribeAdapter);
    }
    private View initFootView() {
        View footview = getLayoutInflater().inflate(R.layout.foot_my_history_subscribe, null);
        footview.findViewById(R.id.to_history_subscribe).setOnClickListener(this);
        return footview;
    }
    @Override
    protected void initData() {
        getArrangeList(subscribeRv.getFirstPage());
    }

    private void getArrangeList(final int Page) {
        ApiUtils.getApiUtils().arrangeList(this, Page, 1, new CallBack<ArrangeListBean>() {
            @Override
            public void onSuccess(ArrangeListBean bean) {
                super.onSuccess(bean);

                // The empty-state link appears only when page 1 returns no arrangements; any later
                // page hides it, even if that page is empty.
                if (Page == 1 && ObjectUtils.isEmpty(bean.getArranged_service())) {
                    mHistorySubscribe.setVisibility(View.VISIBLE);
                } else {
                    mHistorySubscribe.setVisibility(View.GONE);
                }
                // The total page count tells the list when to stop asking for more pages.
                subscribeRv.onSuccess(bean.getArranged_service(), bean.getTotal_page(), null);

            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);

                subscribeRv.onFailure(error);
            }

            @Override
            public void onLoadView(int loadingVis) {
                super.onLoadView(loadingVis);
                subscribeRv.onLoadView(loadingVis);
                loadView(loadingVis);
            }
        });
    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.history_subscribe:
            case R.id.to_history_subscribe:
                startActivity(MyHistorySubscribeActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Drop the returned arrangement from the list
        if (resultCode == MySubscribeDetailActivity.RESULT_CODE && data != null) {
            // -1 marks a missing extra, and no removal is attempted for it.
            int arrange_id = data.getIntExtra("arrange_id", -1);
            if (arrange_id != -1) {
                // Removing through the iterator avoids a ConcurrentModificationException and drops
                // every row with the id; for example, ids [3, 7, 3] with arrange_id 3 leave [7].
                Iterator<ArrangeListBean.ArrangedServiceBean> arrangedServiceBeanIterator = mySubscribeAdapter.getData().iterator();
                while (arrangedServiceBeanIterator.hasNext()) {
                    ArrangeListBean.ArrangedServiceBean arrangedServiceBean = arrangedServiceBeanIterator.next();
                    if (arrangedServiceBean.getId() == arrange_id) {
                        arrangedServiceBeanIterator.remove();
                    }
                }
                mySubscribeAdapter.notifyDataSetChanged();
                // Mirrors the rule in getArrangeList: once the last row is gone, the history link
                // is shown and made clickable.
                if (ObjectUtils.isEmpty(mySubscribeAdapter.getData())) {
                    mHistorySubscribe.setVisibility(View.VISIBLE);
                    mHistorySubscribe.setOnClickListener(this);
                } else {
                    mHistorySubscribe.setVisibility(View.GONE);
                }
            }
        }
    }
}
