/*
 * Detail screen for an order paid with points. It reads the order id from the id extra and an
 * optional list position from the position extra. It shows the shipping address header plus the
 * price-detail and order-info footers, then loads the order through integralOrderDetail. It
 * overrides fewer callbacks than OrderDetailActivity: presale data, bottom buttons and team status
 * stay at their empty defaults. Item taps are not handled on this screen.
 */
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
        // This screen expects the id under the key id, not order_id.
        orderId = getIntent().getStringExtra("id");
        /*状态配置*/
        try {
            // position arrives as a String and is parsed into mPosition. For example, "3" gives 3,
            // while "abc" throws NumberFormatException and the catch sets -1. A null or empty
            // value skips the parse and leaves mPosition unchanged.
            String position = getIntent().getStringExtra("position");
            if (ObjectUtils.isNotEmpty(position)) mPosition = Integer.parseInt(position);
        } catch (Exception e) {
            mPosition = -1;
        }
        // Passes true here, whereas OrderDetailActivity builds its address header with false.
        getOrderDetailAdapter().addHeaderView(initShippingAddressView(true));
        getOrderDetailAdapter().addFooterView(initPriceDetailsView());
        getOrderDetailAdapter().addFooterView(initOrderInfoView());
        // Returns true, unlike OrderDetailActivity, which returns false.
        return true;
    }

    @Override
    protected void initDatas() {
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
            public void getShippingAddress(String consignee, String mobile, String region, String address, String idName, String idCard, String addressId, int buyClass) {
                super.getShippingAddress(consignee, mobile, region, address, idName, idCard, addressId, buyClass);
                // Passes false as the last argument, whereas OrderDetailActivity passes true.
                setShippingAddress(consignee, mobile, region, address, idName, idCard, addressId, buyClass, false);
            }

            @Override
            public void getPriceDetail(String shopPrice, String goodsDiscountPrice, String goodsCouponsDetail, String goodsCoupons, String modeOfDistribution, String express_sf, String goodsCount, String totalPrice, String points) {
                super.getPriceDetail(shopPrice, goodsDiscountPrice, goodsCouponsDetail, goodsCoupons, modeOfDistribution, express_sf, goodsCount, totalPrice, points);
                setPriceDetail(shopPrice, goodsDiscountPrice, goodsCouponsDetail, goodsCoupons, modeOfDistribution, express_sf, goodsCount, totalPrice, points);
            }

            @Override
            public void getOrderInfo(String point, String sn, String time, String payTime, String shippingTime) {
                super.getOrderInfo(point, sn, time, payTime, shippingTime);
                setOrderInfo(point, sn, time, payTime, shippingTime);
            }
        }));
    }


    @Override
    protected void delayOnclicks(View v) {

    }
}
