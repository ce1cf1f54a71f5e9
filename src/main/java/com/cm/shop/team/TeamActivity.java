/*
 * Shows a paged list of group-buy goods through BaseRecyclerView and TeamAdapter. Refresh and
 * load-more call getTeamInfo with the list's page number, and initData requests the first page.
 * Each response either shows a mask image, when page 1 has no list or no rows, or hides it. It
 * then passes the rows and the last page number to the list. A response without a list object
 * still completes the list with null rows and last page 0.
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
 * 拼团列表
 **/
public class TeamActivity extends BaseActivity {
    @BindView(R.id.team_rv)
    BaseRecyclerView teamRv;
    @BindView(R.id.team_mask)
    ImageView mask;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("拼团");
        // The adapter starts with null data and is filled through teamRv.onSuccess.
        final TeamAdapter adapter = new TeamAdapter(null);
        teamRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        // Refresh and load-more both request the page number that the list supplies.
        teamRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getTeamInfo(page);
            }
        });
        teamRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getTeamInfo(teamRv.getFirstPage());
    }

    @Override
    protected void delayOnclick(View v) {

    }

    private void getTeamInfo(final int page) {
        ApiUtils.getApiUtils().teamIndex(this, page, new CallBack<TeamIndexBean>() {
            @Override
            public void onSuccess(TeamIndexBean bean) {
                super.onSuccess(bean);
                // ObjectUtils.isEmpty treats null and empty alike, so the first check also covers
                // a missing list object. The second check covers null or empty rows. Both apply
                // only when the page number is 1.
                if (page == 1 && (ObjectUtils.isEmpty(bean.getTeamBuyList()) || ObjectUtils.isEmpty(bean.getTeamBuyList().getData()))) {
                    mask.setVisibility(View.VISIBLE);
                    mask.setImageResource(R.mipmap.team_mask);
                } else {
                    mask.setVisibility(View.GONE);
                }
                // This guard is needed because the call below reads getData and getLast_page from
                // this object.
                if (bean.getTeamBuyList() == null) {
                    // No list: the refresh or load-more still finishes.
                    teamRv.onSuccess(null, 0, null);
                    return;
                }
                teamRv.onSuccess(bean.getTeamBuyList().getData(), bean.getTeamBuyList().getLast_page(), null);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                teamRv.onFailure(msg);
            }

            @Override
            public void onLoadView(int loadAttribute) {
                super.onLoadView(loadAttribute);
                // The loading state goes to the list first, then to the activity's loadView.
                teamRv.onLoadView(loadAttribute);
                loadView(loadAttribute);
            }
        });
    }
}
