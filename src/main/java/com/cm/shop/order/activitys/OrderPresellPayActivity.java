/*
 * Builds the confirmation screen for buying one presale item directly. initConfigs reads the goods
 * id, quantity and item id from the intent and adds the same header and footer sections as the
 * cart checkout screen, but passes true to the purchase-type and agreement views. initDatas sends
 * the three values to ApiUtils.buyNow with a BuyNowListener callback. Its results come back
 * through the anonymous OrderListener, whose overrides pass them to OrderBaseActivity setters. On
 * top of the cart screen's callbacks, it also handles the presale settlement callback.
 */
package com.cm.shop.order.activitys;

import android.os.Bundle;
import android.view.View;

import com.cm.shop.api.ApiUtils;
import com.cm.shop.mine.bean.BuyNowBean;
import com.cm.shop.order.OrderBaseActivity;
import com.cm.shop.order.OrderListener;
import com.cm.shop.order.listener.BuyNowListener;

import java.util.List;

/**
 * 订单支付前的确认页面
 */
public class OrderPresellPayActivity extends OrderBaseActivity {

    protected boolean initConfigs(Bundle bundle) {
        getmTitleBar().setTitleText("确认订单");
        // getStringExtra returns null for a missing extra, and all three values go to buyNow
        // unchanged.
        goods_id = getIntent().getStringExtra("goods_id");
        goods_num = getIntent().getStringExtra("goods_num");
        item_id = getIntent().getStringExtra("item_id");
        getOrderDetailAdapter().addHeaderView(initShippingAddressView(true));
        getOrderDetailAdapter().addHeaderView(initRealNameView());
        // true here and for the agreement view is what sets this screen apart from the cart
        // checkout, which passes false to both.
        getOrderDetailAdapter().addHeaderView(initBuyClassView(true));
        getOrderDetailAdapter().addFooterView(initSettlementPriceView());
        getOrderDetailAdapter().addFooterView(initAgreementView(true));
        return false;
    }

    protected void delayOnclicks(View v) {

    }

    protected void initListener() {

    }

    protected void initDatas() {
        // The response is parsed by the same BuyNowListener as the cart checkout. Only the request
        // differs: a single goods id, quantity and item id instead of cart ids.
        ApiUtils.getApiUtils().buyNow(this, goods_id, goods_num, item_id, new BuyNowListener().getBuyNowListener(new OrderListener() {
            @Override
            public void loadViews(int loadViewState) {
                super.loadViews(loadViewState);
                OrderPresellPayActivity.this.loadViewState = loadViewState;
                // The inherited loadViewState field is updated first, so it matches the state
                // loadView is asked to show.
                OrderPresellPayActivity.this.loadView(loadViewState);
            }

            @Override
            public void getNewData(List goodsListBeans) {
                super.getNewData(goodsListBeans);
                getOrderDetailAdapter().setNewData(goodsListBeans);
            }

            @Override
            public void getBottomPayView(String num, String eveluate, String price) {
                super.getBottomPayView(num, eveluate, price);
                OrderPresellPayActivity.this.setBottomPayView(num, eveluate, price);
            }

            @Override
            public void getShippingAddress(String username, String phone, String detailAddress, String none, String name, String shenfenzheng, String code, int purchaseStatus) {
                super.getShippingAddress(username, phone, detailAddress, none, name, shenfenzheng, code, purchaseStatus);
                // false follows the confirmation-screen value used by the cart checkout as well.
                OrderPresellPayActivity.this.setShippingAddress(username, phone, detailAddress, none, name, shenfenzheng, code, purchaseStatus, false);
            }

            @Override
            public void getSettlementPrice(String totalmoneyTextContent, String discountMoneyTextContent, String jinfeiMoneyTextcontent, String couponMoneyTextContent, String freightTextContent, String freightTemplateName, List<BuyNowBean.CartUsableCouponListBean> couponBeans) {
                super.getSettlementPrice(totalmoneyTextContent, discountMoneyTextContent, jinfeiMoneyTextcontent, couponMoneyTextContent, freightTextContent, freightTemplateName, couponBeans);
                // The coupon list is passed through with the text values, so the settlement footer
                // can offer the coupons the response returned.
                OrderPresellPayActivity.this.setSettlementPrice(totalmoneyTextContent, discountMoneyTextContent, jinfeiMoneyTextcontent, couponMoneyTextContent, freightTextContent, freightTemplateName, couponBeans);
            }

            @Override
            public void getPresellSettlement(String settlememtLable, String numberText, String moneyNumber, String moneyText, String totalBottomText) {
                super.getPresellSettlement(settlememtLable, numberText, moneyNumber, moneyText, totalBottomText);
                // The cart checkout screen does not override this callback. Here the presale
                // label, count, money values and bottom text go to setPresellSettlement.
                OrderPresellPayActivity.this.setPresellSettlement(settlememtLable, numberText, moneyNumber, moneyText, totalBottomText);
            }
        }));
    }

}
