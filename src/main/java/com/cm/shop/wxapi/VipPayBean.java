/*
 * Holds a Gson-filled recharge response for Alipay. It has the same top-level shape as PayBean,
 * but its credential holds a single signed order string instead of separate payment parameters.
 */
package com.cm.shop.wxapi;

/**
 * VIP充值-支付宝（auth/vip/vip_recharge，pay_type=alipay）的返回：订单id、订单编号和
 * credential 里服务端签好的支付宝订单串 sign_str。
 */
public class VipPayBean {

    private String order_id;
    private String order_sn;
    /**
     * Null when the JSON lacks a credential object, so reading sign_str needs a null check on this
     * first.
     */
    private CredentialBean credential;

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
