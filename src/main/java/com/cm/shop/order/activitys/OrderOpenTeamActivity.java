/*
 * Confirm-order screen for starting a group buy and, when state is ADD_TEAM, for joining one. It
 * reads goods_id, goods_num and item_id and, when joining, also found_id. It stacks the address,
 * real-name and buy-class headers above the settlement and agreement footers. It loads through the
 * same buyNow request and BuyNowListener as OrderBuyNowActivity, and additionally overrides
 * getShippingAddress so address data is shown. OrderUtils routes both OPEN_TEAM and ADD_TEAM here.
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

public class OrderOpenTeamActivity extends OrderBaseActivity {
    @Override
    protected void initListener() {

    }

    @Override
    protected boolean initConfigs(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("确认订单");
        goods_id = getIntent().getStringExtra("goods_id");
        goods_num = getIntent().getStringExtra("goods_num");
        item_id = getIntent().getStringExtra("item_id");
        /*参与拼团*/
        if (state == ADD_TEAM) found_id = getIntent().getStringExtra("found_id");
        /*购买方式*/
        getOrderDetailAdapter().addHeaderView(initShippingAddressView(true));
        getOrderDetailAdapter().addHeaderView(initRealNameView());
        // Passes true for the buy-class view, whereas the buy-now screen passes false.
        getOrderDetailAdapter().addHeaderView(initBuyClassView(true));

        /*加底部*/
        getOrderDetailAdapter().addFooterView(initSettlementPriceView());
        getOrderDetailAdapter().addFooterView(initAgreementView(false));
        return false;
    }

    @Override
    protected void initDatas() {
        // Same request and adapter as the buy-now screen, so the reply arrives through the same
        // set of callbacks.
        ApiUtils.getApiUtils().buyNow(this, goods_id, goods_num, item_id, new BuyNowListener().getBuyNowListener(new OrderListener() {

            @Override
            public void loadViews(int loadViewState) {
                super.loadViews(loadViewState);
                OrderOpenTeamActivity.this.loadViewState = loadViewState;
                loadView(loadViewState);
            }

            @Override
            public void getNewData(List data) {
                super.getNewData(data);
                getOrderDetailAdapter().setNewData(data);
            }

            @Override
            public void getBottomPayView(String total_price, String payText, String buyuri) {
                super.getBottomPayView(total_price, payText, buyuri);
                setBottomPayView(total_price, payText, buyuri);
            }

            @Override
            public void getShippingAddress(String consignee, String mobile, String region, String address, String idName, String idCard, String addressId, int buyClass) {
                super.getShippingAddress(consignee, mobile, region, address, idName, idCard, addressId, buyClass);
                // Passes false as the last argument, as the integral detail screen does;
                // OrderDetailActivity passes true.
                setShippingAddress(consignee, mobile, region, address, idName, idCard, addressId, buyClass, false);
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
