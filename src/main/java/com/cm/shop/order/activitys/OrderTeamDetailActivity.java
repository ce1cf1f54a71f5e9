/*
 * Shows the detail of one group-buy order. initConfigs reads the order id and an optional list
 * position from the intent, adds the team and address headers and the price and order-info
 * footers, and registers an item click listener on the adapter. initDatas requests
 * ApiUtils.team_order_detail with that id through a DetailListener, which parses the response into
 * OrderListener calls. The overrides here pass the goods list, team status, address, price
 * breakdown and order info to OrderBaseActivity setters. Unlike the presale detail screen, it
 * needs the status callback, because that callback fills the team header.
 */
package com.cm.shop.order.activitys;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.mine.bean.OrderDetailBean;
import com.cm.shop.order.OrderBaseActivity;
import com.cm.shop.order.OrderListener;
import com.cm.shop.order.listener.DetailListener;

import java.util.List;

/**
 * 拼团订单详情
 */
public class OrderTeamDetailActivity extends OrderBaseActivity {

    protected boolean initConfigs(Bundle bundle) {
        getmTitleBar().setTitleText("订单详情");
        // The id comes from the "id" extra, while the presale detail screen reads "order_id"
        // instead.
        orderId = getIntent().getStringExtra("id");
        // A non-numeric position makes parseInt throw, and mPosition becomes -1. A null or empty
        // extra leaves mPosition as it was, and "2" gives 2.
        try {
            String position = getIntent().getStringExtra("position");
            if (ObjectUtils.isNotEmpty(position)) {
                mPosition = Integer.parseInt(position);
            }
        } catch (Exception e) {
            mPosition = -1;
        }
        // The team header is added first, so it shows above the shipping address.
        getOrderDetailAdapter().addHeaderView(initTeamView());
        getOrderDetailAdapter().addHeaderView(initShippingAddressView(true));
        getOrderDetailAdapter().addFooterView(initPriceDetailsView());
        getOrderDetailAdapter().addFooterView(initOrderInfoView());
        getOrderDetailAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        return false;
    }

    protected void delayOnclicks(View v) {

    }

    protected void initListener() {

    }

    protected void initDatas() {
        // state is copied into the DetailListener at this call, and the listener's load-state
        // updates come back through loadViews.
        ApiUtils.getApiUtils().team_order_detail(this, orderId, new DetailListener().getDetailListener(this, state, new OrderListener() {
            @Override
            public void loadViews(int loadViewState) {
                super.loadViews(loadViewState);
                OrderTeamDetailActivity.this.loadViewState = loadViewState;
                OrderTeamDetailActivity.this.loadView(loadViewState);
            }

            @Override
            public void getNewData(List goodsListBeans) {
                super.getNewData(goodsListBeans);
                getOrderDetailAdapter().setNewData(goodsListBeans);
            }


            @Override
            public void getStatusContent(String title, String desc, List<OrderDetailBean.OrderInfoBean.FollwBean> follwBeanList, OrderDetailBean.OrderInfoBean.FoundBean foundBean) {
                super.getStatusContent(title, desc, follwBeanList, foundBean);
                // Fills the group-buy header added in initConfigs, as the order detail screen does.
                OrderTeamDetailActivity.this.setTeam(title, desc, follwBeanList, foundBean);
            }

            @Override
            public void getShippingAddress(String username, String phone, String detailAddress, String none, String name, String shenfenzheng, String code, int purchaseStatus) {
                super.getShippingAddress(username, phone, detailAddress, none, name, shenfenzheng, code, purchaseStatus);
                // true is the value the detail screens pass; the confirmation screens pass false.
                OrderTeamDetailActivity.this.setShippingAddress(username, phone, detailAddress, none, name, shenfenzheng, code, purchaseStatus, true);
            }


            @Override
            public void getPriceDetail(String numText, String numText2, String numMoney, String youhuiText, String yunfeiText, String yunfeiMoney, String totalPriceText, String totalPriceMoney, String getJinfenText) {
                super.getPriceDetail(numText, numText2, numMoney, youhuiText, yunfeiText, yunfeiMoney, totalPriceText, totalPriceMoney, getJinfenText);
                // DetailListener fills these by position. numText is the goods price, numText2 the
                // discount, numMoney an empty string, and youhuiText the coupon price. yunfeiText
                // is the shipping name, yunfeiMoney is null, and totalPriceText is the first
                // item's quantity. totalPriceMoney is the order amount and getJinfenText the
                // points given.
                OrderTeamDetailActivity.this.setPriceDetail(numText, numText2, numMoney, youhuiText, yunfeiText, yunfeiMoney, totalPriceText, totalPriceMoney, getJinfenText);
            }

            @Override
            public void getOrderInfo(String jinfenLable, String numberText, String timeText, String payTimeText, String faHuoTimeText) {
                super.getOrderInfo(jinfenLable, numberText, timeText, payTimeText, faHuoTimeText);
                // From DetailListener, jinfenLable holds the points given, numberText the order
                // number, and timeText the add time. payTimeText and faHuoTimeText hold the pay
                // and shipping times, turned into strings.
                OrderTeamDetailActivity.this.setOrderInfo(jinfenLable, numberText, timeText, payTimeText, faHuoTimeText);
            }
        }));
    }


}
