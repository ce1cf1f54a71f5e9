/*
 * Data holder that Gson fills from the goods-order payment reply. Everything sits one level down
 * in result, which holds the order id, the order number and the signed order string. Field names
 * must match the reply's keys. A missing key leaves its field null.
 */
package com.cm.shop.aliPay;

/**
 * 商品订单支付宝支付参数（order/order/createPayOrderAlipay 的返回）：result 里是订单id、
 * 订单编号和服务端签好的支付宝订单串 sign_str。
 */
public class AliPayOrderBean {

    /**
     * Null when the reply lacks "result"; every getter of the nested bean is reached through it.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String order_id;
        /**
         * Order number as text, kept alongside order_id; both are strings exactly as the server
         * sends them.
         */
        private String order_sn;
        /**
         * 交给 PayTask.payV2 的订单串，原样使用。
         */
        private String sign_str;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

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
}
