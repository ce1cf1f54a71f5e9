/*
 * Shows the detail of one presale order. initConfigs reads the order id and an optional list
 * position from the intent, then adds an address header and presale and order-info footers.
 * initDatas requests ApiUtils.orderDetail with that id through a DetailListener callback, and
 * gives it this activity and the inherited state value. The listener's parsed values come back
 * through the anonymous OrderListener. Its overrides pass the goods list, address, order info and
 * two-part bottom pay bar to OrderBaseActivity setters. The settlement price callback only runs
 * its superclass handler.
 */
package com.cm.shop.order.activitys;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.mine.bean.BuyNowBean;
import com.cm.shop.order.OrderBaseActivity;
import com.cm.shop.order.OrderListener;
import com.cm.shop.order.listener.DetailListener;

import java.util.List;

/**
 * 订单详情
 */
public class OrderPresellDetailActivity extends OrderBaseActivity {

    protected boolean initConfigs(Bundle bundle) {
        getmTitleBar().setTitleText("订单详情");
        orderId = getIntent().getStringExtra("order_id");
        // parseInt throws on text that is not a number, and the catch then sets mPosition to -1. A
        // null or empty extra skips parsing and leaves mPosition unchanged. For example, "3" gives
        // 3 and "abc" gives -1.
        try {
            String position = getIntent().getStringExtra("position");
            if (ObjectUtils.isNotEmpty(position)) {
                mPosition = Integer.parseInt(position);
            }
        } catch (Exception e) {
            mPosition = -1;
        }
        // The address header goes above the goods rows, and the presale footer is added before the
        // order info, so it appears first below them.
        getOrderDetailAdapter().addHeaderView(initShippingAddressView(true));
        getOrderDetailAdapter().addFooterView(initPresellDetailView());
        getOrderDetailAdapter().addFooterView(initOrderInfoView());
        return false;
    }

    protected void delayOnclicks(View v) {

    }

    protected void initListener() {

    }

    protected void initDatas() {
        // state is an int, so DetailListener gets a copy of its value at the moment of this call;
        // later changes to the field do not reach it.
        ApiUtils.getApiUtils().orderDetail(this, orderId, new DetailListener().getDetailListener(this, state, new OrderListener() {
            @Override
            public void loadViews(int loadViewState) {
                super.loadViews(loadViewState);
                OrderPresellDetailActivity.this.loadViewState = loadViewState;
                OrderPresellDetailActivity.this.loadView(loadViewState);
            }

            @Override
            public void getNewData(List goodsListBeans) {
                super.getNewData(goodsListBeans);
                getOrderDetailAdapter().setNewData(goodsListBeans);
            }


            @Override
            public void getShippingAddress(String username, String phone, String detailAddress, String none, String name, String shenfenzheng, String code, int purchaseStatus) {
                super.getShippingAddress(username, phone, detailAddress, none, name, shenfenzheng, code, purchaseStatus);
                // true is the value the detail screens pass; the confirmation screens pass false.
                OrderPresellDetailActivity.this.setShippingAddress(username, phone, detailAddress, none, name, shenfenzheng, code, purchaseStatus, true);
            }

            @Override
            public void getSettlementPrice(String totalmoneyTextContent, String discountMoneyTextContent, String jinfeiMoneyTextcontent, String couponMoneyTextContent, String freightTextContent, String freightTemplateName, List<BuyNowBean.CartUsableCouponListBean> couponBeans) {
                // No settlement footer is added on this screen, so only the superclass handler
                // runs and nothing here is updated.
                super.getSettlementPrice(totalmoneyTextContent, discountMoneyTextContent, jinfeiMoneyTextcontent, couponMoneyTextContent, freightTextContent, freightTemplateName, couponBeans);
            }

            @Override
            public void getOrderInfo(String jinfenLable, String numberText, String timeText, String payTimeText, String faHuoTimeText) {
                super.getOrderInfo(jinfenLable, numberText, timeText, payTimeText, faHuoTimeText);
                // Fills the order-info footer added in initConfigs.
                OrderPresellDetailActivity.this.setOrderInfo(jinfenLable, numberText, timeText, payTimeText, faHuoTimeText);
            }


            @Override
            public void getBottomPreseTwoPayView(String leftNumMoney, String leftNumText, String rightNumMoney, String rightNumText, int payStatus) {
                super.getBottomPreseTwoPayView(leftNumMoney, leftNumText, rightNumMoney, rightNumText, payStatus);
                // Forwards both amount and label pairs, and the pay status, unchanged to the
                // inherited setBottomPreseTwoPayView.
                OrderPresellDetailActivity.this.setBottomPreseTwoPayView(leftNumMoney, leftNumText, rightNumMoney, rightNumText, payStatus);
            }
        }));
    }


}
