/*
 * Shows a paged list of daily recommended posts and opens a post's detail screen when a row is
 * tapped. initConfig wires the paging list to getMoreOfficial, and initData requests the first
 * page. Every refresh or load-more fetches the page the list asks for and hands back the posts,
 * the total page count, errors and loading state.
 */
package com.cm.shop.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.adapter.DailyPushAdapter;
import com.cm.shop.community.bean.DailyPushBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

/**
 * 每日一推
 */
public class DailyPushActivity extends BaseActivity {
    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_daily_push;
    }

    @Override
    protected void delayOnclick(View view) {

    }

    @Override
    protected void initData() {
        getMoreOfficial(rv.getFirstPage());
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("每日一推");
        // The adapter starts empty and is kept only as a local; the item click reads rows through
        // the adapter passed to the callback.
        DailyPushAdapter adapter = new DailyPushAdapter(null);
        rv.setLayoutManager(new LinearNoBugLayoutManager(this));
        rv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getMoreOfficial(page);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are cast to DailyPushBean.DynamicBean, the element type the list receives
                // from bean.getDynamic().
                DailyPushBean.DynamicBean dynamicBean = (DailyPushBean.DynamicBean) adapter.getData().get(position);
                //跳转到详情页
                Intent intent = new Intent(DailyPushActivity.this, CommunityDetailsActivity.class);
                // The numeric id is turned into a String, the form under which the detail screen
                // is sent the "dy_id" extra.
                intent.putExtra("dy_id", "" + dynamicBean.getId());
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
    }

    private void getMoreOfficial(int page) {
        ApiUtils.getApiUtils().moreOfficial(this, page, new CallBack<DailyPushBean>() {
            @Override
            public void onSuccess(DailyPushBean bean) {
                super.onSuccess(bean);
                rv.onSuccess(bean.getDynamic(), bean.getTotal_page(), null);
            }

            @Override
            public void onFailure(String s) {
                super.onFailure(s);
                // A failure here is reported only to the list, with no toast.
                rv.onFailure(s);
            }

            @Override
            public void onLoadView(int d) {
                super.onLoadView(d);
                rv.onLoadView(d);
                // The loading state goes both to the list and to the activity's own loadView.
                loadView(d);
            }
        });
    }

    @BindView(R.id.rv)
    BaseRecyclerView rv;
}
