/*
 * Confirm-order screen for redeeming a points product. It reads goods_id, fixes item_id at "0" and
 * shows only the address header and the settlement footer. It hands the integral extra to
 * setHideCouponsRoot. initDatas asks intergralGoodsPreSubmit for the order preview using goods_id
 * alone. The reply is rendered through the load state, list, settlement and bottom pay bar
 * callbacks.
 */
package com.cm.shop.order.activitys;

import android.os.Bundle;
import android.view.View;

import com.cm.shop.api.ApiUtils;
import com.cm.shop.mine.bean.BuyNowBean;
import com.cm.shop.order.OrderBaseActivity;
import com.cm.shop.order.OrderListener;
import com.cm.shop.order.listener.IntergralGoodsListener;

import java.util.List;

public class OrderIntegralPayActivity extends OrderBaseActivity {
    @Override
    protected void initListener() {

    }

    @Override
    protected boolean initConfigs(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("确认订单");

        /*购买方式*/
        goods_id = getIntent().getStringExtra("goods_id");
        // No item id comes from the intent here; the inherited field is set to "0" instead.
        item_id = "0";

        /*隐藏用不到的,显示用得上的*/
        getOrderDetailAdapter().addHeaderView(initShippingAddressView(true));
        getOrderDetailAdapter().addFooterView(initSettlementPriceView());
        // The integral extra is passed through as a String and may be null if the caller did not
        // supply it.
        setHideCouponsRoot(getIntent().getStringExtra("integral"));
        // Returns true, as the integral detail screen does; the other order screens shown return
        // false.
        return true;
    }

    @Override
    protected void initDatas() {
        // Only goods_id is sent; goods_num and item_id are not part of this request.
        ApiUtils.getApiUtils().intergralGoodsPreSubmit(this, goods_id, new IntergralGoodsListener().getIntergralGoodsListener(new OrderListener() {

            @Override
            public void loadViews(int loadViewState) {
                super.loadViews(loadViewState);
                OrderIntegralPayActivity.this.loadViewState = loadViewState;
                loadView(loadViewState);
            }

            @Override
            public void getNewData(List data) {
                super.getNewData(data);
                getOrderDetailAdapter().setNewData(data);
            }

            @Override
            public void getSettlementPrice(String shopPrice, String goodsDiscountPrice, String goodsCouponsDetail, String goodsCoupons, String modeOfDistribution, String template_info, List<BuyNowBean.CartUsableCouponListBean> cart_coupon_list) {
                super.getSettlementPrice(shopPrice, goodsDiscountPrice, goodsCouponsDetail, goodsCoupons, modeOfDistribution, template_info, cart_coupon_list);
                setSettlementPrice(shopPrice, goodsDiscountPrice, goodsCouponsDetail, goodsCoupons, modeOfDistribution, template_info, cart_coupon_list);
            }

            @Override
            public void getBottomPayView(String total_price, String payText, String buyuri) {
                super.getBottomPayView(total_price, payText, buyuri);
                setBottomPayView(total_price, payText, buyuri);
            }
        }));
    }


    @Override
    protected void delayOnclicks(View v) {

    }
}
