/*
 * Lists the user's group-buy orders under three tabs, paged through BaseRecyclerView with
 * OrderCenterAdapter. team_type holds the current tab. initConfig may set it from the "type"
 * intent extra, and initData plus every refresh or load-more use it. Tab taps request the first
 * page of another tab. getTeamOrderList highlights that tab at once, maps the index to a server
 * type string, and records the tab in team_type only after the request succeeds.
 */
package com.cm.shop.team;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.adapter.OrderCenterAdapter;
import com.cm.shop.mine.bean.OrderCenterBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

/**
 * 我的拼团列表
 **/
public class MyTeamsActivity extends BaseActivity {
    @BindView(R.id.my_team_ing)
    TextView mTeamIng;
    @BindView(R.id.my_team_success)
    TextView mTeamSuccess;
    @BindView(R.id.my_team_fail)
    TextView mTeamFail;

    @BindView(R.id.down_view1)
    View mDown1;
    @BindView(R.id.down_view2)
    View mDown2;
    @BindView(R.id.down_view3)
    View mDown3;

    @BindView(R.id.my_teams_rv)
    BaseRecyclerView mRv;

    /**
     * This value changes only in onSuccess. Until a tab switch succeeds, refresh and load-more
     * keep requesting the previously recorded tab.
     */
    private int team_type = 0;//0开团中 1成功 2失败

    @Override
    protected int initLayoutId() {
        return R.layout.activity_teams;
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("我的拼团");

        mRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        OrderCenterAdapter orderCenterAdapter = new OrderCenterAdapter(null, new OrderCenterAdapter.OnButtonCallBack() {
            @Override
            public void onCallBack() {

            }
        });
        // Refresh and load-more both request the current tab at the page passed in by the list.
        mRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getTeamOrderList(team_type, page);
            }
        });
        mRv.setAdapter(orderCenterAdapter);

        // A missing or empty extra leaves team_type at 0. A non-numeric value throws, the
        // exception is swallowed, and team_type also stays 0. A number outside 0-2 is kept and
        // later mapped to TEAMFAILD with no tab highlighted.
        try {
            String type = getIntent().getStringExtra("type");
            if (!ObjectUtils.isEmpty(type))
                team_type = Integer.parseInt(type);
        } catch (Exception e) {
        }
    }

    @Override
    protected void initData() {
        // Loads the first page of whichever tab initConfig left in team_type.
        getTeamOrderList(team_type, mRv.getFirstPage());
    }

    @OnClick({R.id.teaming_ll, R.id.success_ll, R.id.fail_ll})
    @Override
    protected void delayOnclick(View v) {
        // Tapping the tab already recorded in team_type does nothing; each other tab requests its
        // own first page.
        switch (v.getId()) {
            case R.id.teaming_ll:
                if (0 == team_type) return;
                getTeamOrderList(0, mRv.getFirstPage());
                break;
            case R.id.success_ll:
                if (1 == team_type) return;
                getTeamOrderList(1, mRv.getFirstPage());
                break;
            case R.id.fail_ll:
                if (2 == team_type) return;
                getTeamOrderList(2, mRv.getFirstPage());
                break;
        }
    }

    private void getTeamOrderList(final int type, final int page) {
        clearSubject();
        // The highlight follows the requested type right away, even if the request later fails. So
        // the highlighted tab and team_type can differ.
        setTabStatus(type);
        String types = "";
        switch (type) {
            case 0:
                types = "WAITTEAM";
                break;
            case 1:
                types = "TEAMCOMMENT";
                break;
            // The default covers 2 and every other value.
            default:
                types = "TEAMFAILD";
                break;
        }

        ApiUtils.getApiUtils().team_order_list(this, types, page, new CallBack<OrderCenterBean>() {
            @Override
            public void onSuccess(OrderCenterBean bean) {
                super.onSuccess(bean);
                // Recording the type here makes later load-more pages ask for this same tab.
                team_type = type;
                mRv.onSuccess(bean.getOrderList().getData(), bean.getOrderList().getLast_page(), null);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                mRv.onFailure(msg);
                // On failure the message goes to the list and is also shown as a toast.
                Tos.showShortToastSafe(msg);
            }

            @Override
            public void onLoadView(int loadAttribute) {
                super.onLoadView(loadAttribute);
                mRv.onLoadView(loadAttribute);
                loadView(loadAttribute);
            }
        });

    }

    /**
     * 设置tab的颜色
     * 0开团中 1成功 2失败
     */
    private void setTabStatus(int index) {
        //先全部置为默认状态
        mTeamIng.setTextColor(getResources().getColor(R.color.color_coupon_toptab_def));
        mTeamSuccess.setTextColor(getResources().getColor(R.color.color_coupon_toptab_def));
        mTeamFail.setTextColor(getResources().getColor(R.color.color_coupon_toptab_def));
        // INVISIBLE keeps each underline's space in the layout, so the tab row does not shift when
        // the selection changes.
        mDown1.setVisibility(View.INVISIBLE);
        mDown2.setVisibility(View.INVISIBLE);
        mDown3.setVisibility(View.INVISIBLE);

        //把当前选中的置为选中状态
        switch (index) {
            case 0:
                mTeamIng.setTextColor(getResources().getColor(R.color.color_coupon_toptab_h));
                mDown1.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTeamSuccess.setTextColor(getResources().getColor(R.color.color_coupon_toptab_h));
                mDown2.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTeamFail.setTextColor(getResources().getColor(R.color.color_coupon_toptab_h));
                mDown3.setVisibility(View.VISIBLE);
                break;
        }
    }
}
