/*
 * Adapts a BuyNowBean response to the OrderListener used by the confirmation screens. On success,
 * it sends the cart list, then the settlement prices with the coupon prompt and freight name, then
 * the bottom pay bar. On failure, it passes the message to Tos.showShortToastSafe. Load-state
 * changes go straight to loadViews.
 */
package com.cm.shop.order.listener;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.bean.BuyNowBean;
import com.cm.shop.order.OrderListener;

import java.util.List;

public class BuyNowListener {
    public CallBack<BuyNowBean> getBuyNowListener(OrderListener orderListener) {
        return new CallBack<BuyNowBean>() {
            @Override
            public void onSuccess(BuyNowBean obj) {
                super.onSuccess(obj);
                orderListener.getNewData(obj.getCartList());
                List<BuyNowBean.CartUsableCouponListBean> couponBeans = obj.getCartUsableCouponList();
                // A null or empty coupon list shows the "no coupons available" text; otherwise it
                // shows the "choose a coupon" prompt.
                String couponMoneyTextContent = ObjectUtils.isEmpty(couponBeans) ? "暂无可选优惠券" : "选择优惠券";

                List<BuyNowBean.FreightInfoBean> freightInfoBean = obj.getFreightInfo();
                // Only the first freight entry's template name is read, and an empty string is
                // used when there is no freight info.
                String freightTemplateName = ObjectUtils.isNotEmpty(freightInfoBean) ? freightInfoBean.get(0).getTemplate_name() : "";
                orderListener.getSettlementPrice(obj.getPriceInfo().getTotal_origin_fee(), obj.getPriceInfo().getTotal_cut_fee(), "", couponMoneyTextContent, freightTemplateName, freightTemplateName, couponBeans);

                // Concatenation turns the goods count into a string, and the fee gets a ¥ prefix.
                // A count of 3 and a fee of 59.00 become "3" and "¥59.00".
                orderListener.getBottomPayView(obj.getPriceInfo().getTotal_goods_num() + "", "合计:", "¥" + obj.getPriceInfo().getTotal_goods_fee());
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
