/*
 * Declares the callback surface through which order data reaches an order screen. Listener
 * factories such as BuyNowListener, DetailListener and IntergralGoodsListener each take an
 * instance. Each activity passes an anonymous subclass that overrides only the callbacks it
 * renders. Those overrides forward the values to the matching set… methods of OrderBaseActivity. A
 * callback that is not overridden falls back to an empty default and does nothing.
 */
package com.cm.shop.order;

import com.cm.shop.mine.bean.BuyNowBean;
import com.cm.shop.mine.bean.OrderBtnBean;
import com.cm.shop.mine.bean.OrderDetailBean;

import java.util.List;

/**
 * Abstract although it declares no abstract method, so it can only be used through a subclass.
 * Every method has an empty body, which lets each screen override just the sections it shows. When
 * a callback is added here, existing screens keep compiling and simply ignore it until they
 * override it.
 */
public abstract class OrderListener {
    /*加载页面*/
    public void loadViews(int loadViewState) {
    }

    /*bottom支付按钮*/
    public void getBottomPayView(String lefeTitle, String rightTitle, String rightAction) {
    }

    /*bottom支付两个按钮*/
    public void getBottomPreseTwoPayView(String lefeTitle, String rightTitle1, String rightTitle2, String rightAction1, int isFull) {
    }

    /*列表数据*/
    public void getNewData(List data) {
    }

    /*货款邮费*/
    public void getSettlementPrice(String shopPrice, String goodsDiscountPrice, String goodsCouponsDetail, String goodsCoupons, String modeOfDistribution, String template_info, List<BuyNowBean.CartUsableCouponListBean> cart_coupon_list) {

    }

    /*预售相关*/
    public void getPresellSettlement(String bottomRightTitle1, String bottomRightTitle1Unit, String bottomRightTitle2, String bottomRightTitle2Unit, String bottomRightAction) {

    }
    /*收货地址*/
    public void getShippingAddress(String consignee, String mobile, String region, String address, String idName, String idCard, String addressId, int buyClass) {
    }
    /*团购*/
    public void getStatusContent(String title, String desc, List<OrderDetailBean.OrderInfoBean.FollwBean> follwBeanList, OrderDetailBean.OrderInfoBean.FoundBean foundBean) {

    }
    /*订单详情完整价格预售*/
    public void getPreSellBean(OrderDetailBean.OrderInfoBean.PresellBean presellBean, String status, String orderAmount) {
    }
    /*订单详情底部按钮*/
    public void getBottomBtnView(OrderBtnBean bean) {
    }
    /*订单信息*/
    public void getOrderInfo(String point, String sn, String time, String payTime, String shippingTime) {

    }
    /*完整价格明细*/
    public void getPriceDetail(String shopPrice, String goodsDiscountPrice, String goodsCouponsDetail, String goodsCoupons, String modeOfDistribution, String express_sf, String goodsCount, String totalPrice, String points) {

    }

}
