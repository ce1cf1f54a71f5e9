/*
 * Confirm-order screen for buying a single item right away. initConfigs reads the goods_id,
 * goods_num and item_id extras into inherited fields and stacks the address, real-name and
 * buy-class headers above the settlement and agreement footers. initDatas sends those same fields
 * to the buyNow request and renders the reply through an OrderListener. Only the load state, list,
 * bottom pay bar and settlement callbacks are overridden here, so shipping-address data from the
 * listener is ignored on this screen.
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

public class OrderBuyNowActivity extends OrderBaseActivity {

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean initConfigs(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("确认订单");
        // The three extras arrive as Strings from OrderUtils.startOrder key/value pairs;
        // getStringExtra yields null for any that was not supplied.
        goods_id = getIntent().getStringExtra("goods_id");
        goods_num = getIntent().getStringExtra("goods_num");
        item_id = getIntent().getStringExtra("item_id");

        /*购买方式*/
        getOrderDetailAdapter().addHeaderView(initShippingAddressView(true));
        getOrderDetailAdapter().addHeaderView(initRealNameView());
        // Passes false for the buy-class view, whereas the open-team screen passes true.
        getOrderDetailAdapter().addHeaderView(initBuyClassView(false));

        /*加底部*/
        getOrderDetailAdapter().addFooterView(initSettlementPriceView());
        getOrderDetailAdapter().addFooterView(initAgreementView(false));
        return false;
    }

    @Override
    protected void initDatas() {
        // BuyNowListener adapts the buyNow response into calls on this OrderListener; callbacks
        // not overridden below keep their empty defaults.
        ApiUtils.getApiUtils().buyNow(this, goods_id, goods_num, item_id, new BuyNowListener().getBuyNowListener(new OrderListener() {
            @Override
            public void loadViews(int loadViewState) {
                super.loadViews(loadViewState);
                // Stores the state on the activity before drawing it, so the base class holds the
                // same load state that loadView shows.
                OrderBuyNowActivity.this.loadViewState = loadViewState;
                loadView(loadViewState);
            }

            @Override
            public void getNewData(List data) {
                super.getNewData(data);
                // Replaces the list rows that sit between the headers and footers added in
                // initConfigs.
                getOrderDetailAdapter().setNewData(data);
            }


            @Override
            public void getBottomPayView(String total_price, String payText, String buyuri) {
                super.getBottomPayView(total_price, payText, buyuri);
                // Forwards to the base setter, whose matching listener parameters are named
                // lefeTitle, rightTitle and rightAction.
                setBottomPayView(total_price, payText, buyuri);
            }

            @Override
            public void getSettlementPrice(String shopPrice, String goodsDiscountPrice, String goodsCouponsDetail, String goodsCoupons, String modeOfDistribution, String template_info, List<BuyNowBean.CartUsableCouponListBean> cart_coupon_list) {
                super.getSettlementPrice(shopPrice, goodsDiscountPrice, goodsCouponsDetail, goodsCoupons, modeOfDistribution, template_info, cart_coupon_list);
                setSettlementPrice(shopPrice, goodsDiscountPrice, goodsCouponsDetail, goodsCoupons, modeOfDistribution, template_info, cart_coupon_list);
            }
        }));


    }


    @Override
    protected void delayOnclicks(View v) {

    }
}
