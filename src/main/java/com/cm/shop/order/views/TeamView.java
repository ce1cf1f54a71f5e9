/*
 * Shows the group-buy part of an order detail screen: an order status view on top and a horizontal
 * list of the members who joined. The list and its adapter are created empty at construction.
 * setTeam later passes the status text to the status view, then either hides the member section or
 * hands the member list to the adapter.
 */
package com.cm.shop.order.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cm.shop.R;
import com.cm.shop.mine.adapter.OrderTeamDetailPeopleAdapter;
import com.cm.shop.mine.bean.OrderDetailBean;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.List;

/**
 * 团购订单
 */
public class TeamView extends FrameLayout {
    private RelativeLayout mTeamRl;
    private RecyclerView teamPeople;
    private OrderTeamDetailPeopleAdapter teamDetailPeopleAdapter;
    private OrderStatusView mOrderStatusView;

    public TeamView(@NonNull Context context) {
        super(context);
        initTeamView();
    }

    public TeamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTeamView();
    }

    public TeamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTeamView();
    }

    private void  initTeamView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.team_view, this);
        mOrderStatusView = view.findViewById(R.id.orv);
        mTeamRl = view.findViewById(R.id.team_rl);
        teamPeople = view.findViewById(R.id.team_people);
        // The list scrolls horizontally. The adapter starts with null data until setTeam supplies
        // members.
        LinearNoBugLayoutManager linearNoBugLayoutManager = new LinearNoBugLayoutManager(getContext());
        linearNoBugLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        teamPeople.setLayoutManager(linearNoBugLayoutManager);
        teamDetailPeopleAdapter = new OrderTeamDetailPeopleAdapter(null);
        teamPeople.setAdapter(teamDetailPeopleAdapter);
    }
    public void setTeam(String status,String sub_status_des,List<OrderDetailBean.OrderInfoBean.FollwBean> follw,
                        OrderDetailBean.OrderInfoBean.FoundBean found) {
        mOrderStatusView.setStatusContent(status,sub_status_des);
        // A null or empty follower list hides the member section. Visibility is only ever set to
        // GONE here, so a later call with members replaces the adapter data without showing the
        // section again.
        if(follw == null || follw.size() == 0 ){
            mTeamRl.setVisibility(GONE);
        }else {
            teamDetailPeopleAdapter.setNewData(follw);
        }
    }

}
