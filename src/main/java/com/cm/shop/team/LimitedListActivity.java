/*
 * Shows a paged list of flash-sale goods through BaseRecyclerView and LimitedListAdapter.
 * initConfig connects the list's refresh and load-more callback to getLimitedList, and initData
 * requests the first page. Each response passes the rows and the last page number to the list. A
 * mask image appears only when page 1 comes back with no rows.
 */
package com.cm.shop.team;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

/**
 * 限时抢购列表
 **/
public class LimitedListActivity extends BaseActivity {
    @BindView(R.id.team_rv)
    BaseRecyclerView teamRv;
    @BindView(R.id.team_mask)
    ImageView mask;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_limited_list;
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("限时抢购");

        // The adapter starts with null data, and rows are added later when teamRv.onSuccess
        // receives a response.
        final LimitedListAdapter adapter = new LimitedListAdapter(null);
        teamRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        // Refresh and load-more both call getLimitedList with the page number that the list
        // supplies, so this activity keeps no page counter of its own.
        teamRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getLimitedList(page);
            }
        });
        teamRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getLimitedList(teamRv.getFirstPage());
    }

    @Override
    protected void delayOnclick(View v) {

    }

    private void getLimitedList(final int page) {
        ApiUtils.getApiUtils().limitedIndex(this, page, new CallBack<LimitedListBean>() {
            @Override
            public void onSuccess(LimitedListBean bean) {
                super.onSuccess(bean);
                // The mask shows only when the page number is exactly 1 and its data is null or
                // empty. Any later page, even an empty one, takes the else branch and hides the
                // mask.
                if (page == 1 && ObjectUtils.isEmpty(bean.getFlashSaleList().getData())) {
                    mask.setVisibility(View.VISIBLE);
                    mask.setImageResource(R.mipmap.team_mask);
                } else {
                    mask.setVisibility(View.GONE);
                }
                // The list gets the rows together with the last page number from the same
                // response.
                teamRv.onSuccess(bean.getFlashSaleList().getData(), bean.getFlashSaleList().getLast_page(), null);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                teamRv.onFailure(msg);
            }

            @Override
            public void onLoadView(int loadAttribute) {
                super.onLoadView(loadAttribute);
                // The loading state goes to both the list and the activity's own loadView, in that
                // order.
                teamRv.onLoadView(loadAttribute);
                loadView(loadAttribute);
            }
        });
    }
}
