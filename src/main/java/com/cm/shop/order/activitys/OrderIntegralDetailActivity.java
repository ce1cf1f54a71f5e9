package com.cm.shop.order.activitys;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.order.OrderBaseActivity;
import com.cm.shop.order.OrderListener;
import com.cm.shop.order.listener.DetailListener;

import java.util.List;

public class OrderIntegralDetailActivity extends OrderBaseActivity {
    @Override
    protected void initListener() {

    }

    @Override
    protected boolean initConfigs(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("订单详情");
        // The integral detail screen takes its order id from "id", not "order_id".
        orderId = getIntent().getStringExtra("id");
        /*状态配置*/
        try {
            String position = getIntent().getStringExtra("position");
            // An empty or missing position leaves mPosition untouched. Text that is not an integer
            // sets it to -1.
            if (ObjectUtils.isNotEmpty(position)) mPosition = Integer.parseInt(position);
        } catch (Exception e) {
            mPosition = -1;
        }
        getOrderDetailAdapter().addHeaderView(initShippingAddressView(true));
        getOrderDetailAdapter().addFooterView(initPriceDetailsView());
        getOrderDetailAdapter().addFooterView(initOrderInfoView());
        return true;
    }

    @Override
    protected void initDatas() {
        // This uses its own endpoint but shares DetailListener. No team, pre-sell or bottom-button
        // callback is overridden, so those stay empty here.
        ApiUtils.getApiUtils().integralOrderDetail(this, orderId, new DetailListener().getDetailListener(this, state, new OrderListener() {
            @Override
            public void loadViews(int loadViewState) {
                super.loadViews(loadViewState);
                OrderIntegralDetailActivity.this.loadViewState = loadViewState;
                loadView(loadViewState);
            }

            @Override
            public void getNewData(List data) {
                super.getNewData(data);
                getOrderDetailAdapter().setNewData(data);
            }

            @Override
            public void getShippingAddress(String id, String name, String phone, String address1, String address2, String address3, String becothsLeftImg, int isDefalt) {
                super.getShippingAddress(id, name, phone, address1, address2, address3, becothsLeftImg, isDefalt);
                // false here, versus true in OrderDetailActivity.
                setShippingAddress(id, name, phone, address1, address2, address3, becothsLeftImg, isDefalt, false);
            }

            @Override
            public void getPriceDetail(String total_goods_amount, String freight_amount, String superposition_coupons, String integral_amount, String total_order_amount, String total_amount_paid, String total_amount_pending_payment, String total_amount_paid_in_full_at_once, String full_amount) {
                super.getPriceDetail(total_goods_amount, freight_amount, superposition_coupons, integral_amount, total_order_amount, total_amount_paid, total_amount_pending_payment, total_amount_paid_in_full_at_once, full_amount);
                setPriceDetail(total_goods_amount, freight_amount, superposition_coupons, integral_amount, total_order_amount, total_amount_paid, total_amount_pending_payment, total_amount_paid_in_full_at_once, full_amount);
            }

            @Override
            public void getOrderInfo(String id, String createTime, String pay_time, String mPayType, String freight_amount_text) {
                super.getOrderInfo(id, createTime, pay_time, mPayType, freight_amount_text);
                setOrderInfo(id, createTime, pay_time, mPayType, freight_amount_text);
            }
        }));
    }


    @Override
    protected void delayOnclicks(View v) {

    }
}
