/*
 * Data holder that Gson fills from the VIP-exchange payment reply: an order id plus a nested
 * credential whose sign_str is the signed order string. Field names must match the reply's keys. A
 * key that is missing leaves its field null, so credential can be null.
 */
package com.cm.shop.aliPay;

/**
 * VIP兑换-支付宝（api/vip/vipExchangeAlipay）的返回：订单id和 credential 里服务端签好的
 * 支付宝订单串 sign_str。
 */
public class AliPayBean {

    private String order_id;
    /**
     * Null when the reply has no credential object; check it before calling getSign_str.
     */
    private CredentialBean credential;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public CredentialBean getCredential() {
        return credential;
    }

    public void setCredential(CredentialBean credential) {
        this.credential = credential;
    }

    public static class CredentialBean {

        /**
         * 交给 PayTask.payV2 的订单串，原样使用。
         */
        private String sign_str;

        public String getSign_str() {
            return sign_str;
        }

        public void setSign_str(String sign_str) {
            this.sign_str = sign_str;
        }
    }
}
