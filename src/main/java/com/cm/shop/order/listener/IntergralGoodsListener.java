/*
 * Adapts the response for a points-exchange purchase to the OrderListener used by the confirmation
 * screens. It wraps the single exchange item in a one-element cart list, so the shared goods
 * adapter can show it. It then sends the settlement values and a bottom bar priced in points.
 * Failures pass the message to Tos.showShortToastSafe, and load states go to loadViews.
 */
package com.cm.shop.order.listener;

import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.goods.bean.IntegralGoodsDetailBean;
import com.cm.shop.mine.bean.BuyNowBean;
import com.cm.shop.order.OrderListener;

import java.util.ArrayList;
import java.util.List;

public class IntergralGoodsListener {
    public CallBack<IntegralGoodsDetailBean> getIntergralGoodsListener(OrderListener orderListener) {
        return new CallBack<IntegralGoodsDetailBean>() {
            @Override
            public void onSuccess(IntegralGoodsDetailBean obj) {
                super.onSuccess(obj);
                IntegralGoodsDetailBean.ExchangeGoodsInfoBean exchangeGoodsInfoBean = obj.getExchangeGoodsInfo();
                // A list of BuyNowBean.CartListBean is built so getNewData gets the same row type
                // that BuyNowListener sends for normal purchases.
                List<BuyNowBean.CartListBean> goodsListBeanList = new ArrayList<>();
                BuyNowBean.CartListBean goodsListBean = new BuyNowBean.CartListBean();
                // Only the spec image is set on the spec bean, taken from the exchange goods
                // image.
                BuyNowBean.CartListBean.GoodsSpecBean specBean = new BuyNowBean.CartListBean.GoodsSpecBean();
                specBean.setSpec_img(exchangeGoodsInfoBean.getGoods_img());
                goodsListBean.setGoods_name(exchangeGoodsInfoBean.getGoods_name());
                goodsListBean.setGoods_spec(specBean);
                // The quantity comes from the price info rather than the goods info, and
                // concatenation turns it into a string.
                goodsListBean.setGoods_num(obj.getPriceInfo().getSum_goods_num() + "");
                goodsListBean.setMember_goods_price(exchangeGoodsInfoBean.getShop_price());
                goodsListBeanList.add(goodsListBean);
                orderListener.getNewData(goodsListBeanList);

                IntegralGoodsDetailBean.PriceInfoBean priceInfoBean = obj.getPriceInfo();
                // The summed goods price is sent as both the total and the discount. The freight
                // text is a fixed free-shipping label, and the freight name and coupon list are
                // null, so no coupons are offered.
                orderListener.getSettlementPrice(priceInfoBean.getSum_goods_price() + "", priceInfoBean.getSum_goods_price() + "", "", "", "顺丰包邮", null, null);

                // The points total gets the 积分 (points) suffix, so a sum of 200 shows as "200积分"
                // next to the "points paid" label.
                orderListener.getBottomPayView(priceInfoBean.getSum_goods_num() + "", "实付积分:", priceInfoBean.getSum_integral() + "积分");
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }

            @Override
            public void onLoadView(int loadViewState) {
                super.onLoadView(loadViewState);
                orderListener.loadViews(loadViewState);
            }
        };
    }
}
