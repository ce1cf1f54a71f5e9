/*
 * Carries the two strings of the UnionPay order response with nothing derived; both stay null
 * until set.
 */
package com.cm.shop.upPay;

/**
 * 银联支付参数（api/cart/createPayOrderUnionpay 的返回）：订单编号和交给云闪付的
 * 交易流水号 sign_str。
 */
public class CreatePayOrderUnionpayBean {

    private String order_sn;
    /**
     * 作为 UPPayAssistEx.startPay / startSEPay 的 tn 参数，原样使用。
     */
    private String sign_str;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getSign_str() {
        return sign_str;
    }

    public void setSign_str(String sign_str) {
        this.sign_str = sign_str;
    }
}
