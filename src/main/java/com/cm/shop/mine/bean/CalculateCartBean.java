/*
 * Carries the two money figures returned after a coupon is applied, both as text nested one level
 * down, so a reader calls getPriceInfo() and then a getter on PriceInfoBean.
 */
package com.cm.shop.mine.bean;

/**
 * Response of the coupon choice on the confirm screen: the prices recalculated with the coupon.
 */
public class CalculateCartBean {
    /**
     * Null until set, so callers must check it before reading either price.
     */
    private PriceInfoBean priceInfo;

    public PriceInfoBean getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfoBean priceInfo) {
        this.priceInfo = priceInfo;
    }

    /**
     * Both amounts are strings, so any sum or comparison needs parsing first.
     */
    public static class PriceInfoBean {
        /**
         * Money the coupon takes off.
         */
        private String coupon_discount;
        /**
         * Amount to pay with the coupon.
         */
        private String total_goods_fee;

        public String getCoupon_discount() {
            return coupon_discount;
        }

        public void setCoupon_discount(String coupon_discount) {
            this.coupon_discount = coupon_discount;
        }

        public String getTotal_goods_fee() {
            return total_goods_fee;
        }

        public void setTotal_goods_fee(String total_goods_fee) {
            this.total_goods_fee = total_goods_fee;
        }
    }
}
