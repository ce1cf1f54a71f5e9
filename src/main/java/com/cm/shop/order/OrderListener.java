package com.cm.shop.order;

import com.cm.shop.mine.bean.BuyNowBean;
import com.cm.shop.mine.bean.OrderBtnBean;
import com.cm.shop.mine.bean.OrderDetailBean;

import java.util.List;

/**
 * Callback set for order screens. Every method is an empty default, so a screen overrides only the
 * callbacks it needs. Any callback a screen does not override is dropped with no effect.
 * Parameters are passed through as the parser supplies them, mostly as Strings.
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
    public void getSettlementPrice(String paymentMoney, String shippingMoney, String couponName, String couponPrice, String freightTtttittle, String freight, List<BuyNowBean.CartUsableCouponListBean> list) {

    }

    /*预售相关*/
    public void getPresellSettlement(String bottomRightTitle1, String bottomRightTitle1Unit, String bottomRightTitle2, String bottomRightTitle2Unit, String bottomRightAction) {

    }
    /*收货地址*/
    public void getShippingAddress(String id, String name, String phone, String address1, String address2, String address3, String becothsLeftImg, int isDefalt) {
    }
    /*团购*/
    public void getStatusContent(String title, String desc, List<OrderDetailBean.OrderInfoBean.FollwBean> follwBeanList, OrderDetailBean.OrderInfoBean.FoundBean foundBean) {

    }
    /*订单详情完整价格预售*/
    public void getPreSellBean(OrderDetailBean.OrderInfoBean.PresellBean presellBean, String trade_no, String pay_time) {
    }
    /*订单详情底部按钮*/
    public void getBottomBtnView(OrderBtnBean bean) {
    }
    /*订单信息*/
    public void getOrderInfo(String id, String createTime, String pay_time, String mPayType, String freight_amount_text) {

    }
    /*完整价格明细*/
    public void getPriceDetail(String total_goods_amount, String freight_amount, String superposition_coupons, String integral_amount, String total_order_amount, String total_amount_paid, String total_amount_pending_payment, String total_amount_paid_in_full_at_once, String full_amount) {

    }

}
