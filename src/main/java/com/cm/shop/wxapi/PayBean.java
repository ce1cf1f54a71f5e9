/*
 * Holds a payment response that Gson fills from JSON: the order's id and number, plus a nested
 * credential whose seven strings are the parameters for a WeChat payment request. Nothing here
 * checks or converts a value. Getters return exactly what was parsed, and any key missing from the
 * JSON leaves its field null.
 */
package com.cm.shop.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数（VIP充值 auth/vip/vip_recharge、VIP兑换 api/vip/vipExchangeWechat 的返回）：
 * 订单id、订单编号和调起微信支付所需的签名参数 credential。
 */
public class PayBean {

    private String order_id;
    private String order_sn;
    /**
     * Null when the response has no credential object, so a caller must check it before reading
     * any payment parameter.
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

    /**
     * 服务端签好的微信 PayReq 参数，原样交给微信。
     */
    public static class CredentialBean {

        /**
         * Fields without an annotation are bound by name, so each must match its JSON key exactly.
         * A field renamed only in Java silently stays null.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * JSON 里的键是 "package"（Java 关键字），故字段名为 packageX。
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Held as text exactly as the JSON gives it. It is never parsed as a number here.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
