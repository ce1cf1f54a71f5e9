/*
 * Builds the checkout confirmation screen for items bought from the cart. initConfigs stacks the
 * address, real-name and purchase-type headers and the settlement and agreement footers onto the
 * inherited order detail adapter, and reads the cart ids from the launching intent. initDatas
 * sends those ids to ApiUtils.orderComfirm with a BuyNowListener callback, which parses the
 * response and calls the anonymous OrderListener here. Each override runs the superclass handler,
 * then passes its values to the matching OrderBaseActivity setter. initDatas reads cartIds, so
 * initConfigs must run before it.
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

public class OrderPayActivity extends OrderBaseActivity {
    /**
     * Filled from the "cart_ids" intent extra and passed unchanged to orderComfirm; it is null
     * when the extra is missing.
     */
    private String cartIds;

    protected boolean initConfigs(Bundle bundle) {
        getmTitleBar().setTitleText("确认订单");
        // BaseQuickAdapter shows headers and footers in the order they are added, so the address
        // block sits above the real-name block and the settlement footer sits above the agreement.
        getOrderDetailAdapter().addHeaderView(initShippingAddressView(true));
        getOrderDetailAdapter().addHeaderView(initRealNameView());
        // Both this view and the agreement view get false; the presell confirmation screen builds
        // the same sections with true.
        getOrderDetailAdapter().addHeaderView(initBuyClassView(false));
        getOrderDetailAdapter().addFooterView(initSettlementPriceView());
        getOrderDetailAdapter().addFooterView(initAgreementView(false));
        cartIds = getIntent().getStringExtra("cart_ids");
        return false;
    }

    protected void delayOnclicks(View v) {

    }

    protected void initListener() {

    }

    protected void initDatas() {
        ApiUtils.getApiUtils().orderComfirm(this, cartIds, new BuyNowListener().getBuyNowListener(new OrderListener() {
            @Override
            public void loadViews(int loadViewState) {
                super.loadViews(loadViewState);
                // The inherited loadViewState field is updated before loadView runs, so the field
                // matches what is on screen.
                OrderPayActivity.this.loadViewState = loadViewState;
                OrderPayActivity.this.loadView(loadViewState);
            }

            @Override
            public void getNewData(List goodsListBeans) {
                super.getNewData(goodsListBeans);
                getOrderDetailAdapter().setNewData(goodsListBeans);
            }

            @Override
            public void getBottomPayView(String num, String eveluate, String price) {
                super.getBottomPayView(num, eveluate, price);
                OrderPayActivity.this.setBottomPayView(num, eveluate, price);
            }

            @Override
            public void getShippingAddress(String username, String phone, String detailAddress, String none, String name, String shenfenzheng, String code, int purchaseStatus) {
                super.getShippingAddress(username, phone, detailAddress, none, name, shenfenzheng, code, purchaseStatus);
                // The confirmation screens pass false as the last argument; the order detail
                // screens pass true.
                OrderPayActivity.this.setShippingAddress(username, phone, detailAddress, none, name, shenfenzheng, code, purchaseStatus, false);
            }

            @Override
            public void getSettlementPrice(String totalmoneyTextContent, String discountMoneyTextContent, String jinfeiMoneyTextcontent, String couponMoneyTextContent, String freightTextContent, String freightTemplateName, List<BuyNowBean.CartUsableCouponListBean> couponBeans) {
                super.getSettlementPrice(totalmoneyTextContent, discountMoneyTextContent, jinfeiMoneyTextcontent, couponMoneyTextContent, freightTextContent, freightTemplateName, couponBeans);
                OrderPayActivity.this.setSettlementPrice(totalmoneyTextContent, discountMoneyTextContent, jinfeiMoneyTextcontent, couponMoneyTextContent, freightTextContent, freightTemplateName, couponBeans);
            }
        }));
    }

}
