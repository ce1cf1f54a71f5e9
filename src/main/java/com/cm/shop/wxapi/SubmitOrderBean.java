/*
 * Wraps the order-submission response in one result object whose only value is the new order's id
 * as a String. Both result and order_id stay null when the JSON lacks them.
 */
package com.cm.shop.wxapi;

/**
 * 提交订单（order/order/submitOrder）的返回：result 里是新建订单的id，
 * 微信、支付宝、银联各自再用它生成支付参数。
 */
public class SubmitOrderBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
