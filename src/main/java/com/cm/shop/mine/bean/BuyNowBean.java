/*
 * Holds the confirm screen's data: goods lines, coupon choices, freight and the price summary.
 * Most amounts and counts come as text; only total_goods_num and the coupon's ids, category, end
 * time and flags are typed. Shown totals therefore come ready-made from PriceInfoBean instead of
 * being summed here. Coupons are the one part that changes on the device: each has a select flag
 * the dialog sets. Keeping to a single choice is up to the code that sets the flags, since nothing
 * here stops two coupons from being selected at once.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of cart/cart/buyNow and cart/cart/orderConfirm: what the confirm screen shows before the
 * order is placed (goods lines, usable coupons, freight and prices).
 */
public class BuyNowBean {
    /**
     * Goods lines; null when missing, and each line's goods_spec may be null as well.
     */
    private List<CartListBean> cartList;
    /**
     * The user's coupons for this order, usable or not.
     */
    private List<CartUsableCouponListBean> cartUsableCouponList;
    /**
     * List of freight entries, each carrying only a template name; null or empty when the response
     * has none.
     */
    private List<FreightInfoBean> freightInfo;
    /**
     * Totals stay text so they show exactly as sent, e.g. "199.00" rather than 199.0 from a
     * double.
     */
    private PriceInfoBean priceInfo;

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListBean> cartList) {
        this.cartList = cartList;
    }

    public List<CartUsableCouponListBean> getCartUsableCouponList() {
        return cartUsableCouponList;
    }

    public void setCartUsableCouponList(List<CartUsableCouponListBean> cartUsableCouponList) {
        this.cartUsableCouponList = cartUsableCouponList;
    }

    public List<FreightInfoBean> getFreightInfo() {
        return freightInfo;
    }

    public void setFreightInfo(List<FreightInfoBean> freightInfo) {
        this.freightInfo = freightInfo;
    }

    public PriceInfoBean getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfoBean priceInfo) {
        this.priceInfo = priceInfo;
    }

    /**
     * One goods line of the order.
     */
    public static class CartListBean {
        private String goods_name;
        /**
         * Count as text, e.g. "2"; Integer.parseInt gives 2 and throws on null or empty text.
         */
        private String goods_num;
        /**
         * Price of one piece as the member pays it.
         */
        private String member_goods_price;
        /**
         * Spec text, e.g. "Red L"; empty for none.
         */
        private String spec_key_name;
        private GoodsSpecBean goods_spec;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        /**
         * No line total is stored; computing one needs both values parsed, e.g. new
         * BigDecimal("50.00") multiplied by 2 gives 100.00.
         */
        public String getMember_goods_price() {
            return member_goods_price;
        }

        public void setMember_goods_price(String member_goods_price) {
            this.member_goods_price = member_goods_price;
        }

        /**
         * Check for empty before showing it, so that a line with no spec gets no blank label.
         */
        public String getSpec_key_name() {
            return spec_key_name;
        }

        public void setSpec_key_name(String spec_key_name) {
            this.spec_key_name = spec_key_name;
        }

        public GoodsSpecBean getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(GoodsSpecBean goods_spec) {
            this.goods_spec = goods_spec;
        }

        /**
         * The chosen spec of the goods.
         */
        public static class GoodsSpecBean {
            private String spec_img;

            public String getSpec_img() {
                return spec_img;
            }

            public void setSpec_img(String spec_img) {
                this.spec_img = spec_img;
            }
        }
    }

    /**
     * One coupon in the coupon dialog.
     */
    public static class CartUsableCouponListBean {
        /**
         * Coupon id, separate from user_coupon_id; keep the two apart when sending the choice.
         */
        private int id;
        /**
         * Id of the user's coupon, sent when it is chosen.
         */
        private int user_coupon_id;
        private String name;
        /**
         * 1 discount coupon (shows "折扣券"), else money off.
         */
        private int cate;
        /**
         * Amount as text; the same text is read as a discount when cate is 1 and as money off
         * otherwise.
         */
        private String money;
        /**
         * End of validity in seconds.
         */
        private long use_end_time;
        /**
         * False when it cannot be used for this order; unusable_reason tells why.
         */
        private boolean usable;
        private String unusable_reason;
        /**
         * Chosen in the dialog (set on the device, not sent by the server).
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_coupon_id() {
            return user_coupon_id;
        }

        public void setUser_coupon_id(int user_coupon_id) {
            this.user_coupon_id = user_coupon_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCate() {
            return cate;
        }

        public void setCate(int cate) {
            this.cate = cate;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * Seconds, not milliseconds: new Date(t * 1000L) turns e.g. 1000 into 1000000 ms, and the
         * long keeps the product from overflowing an int.
         */
        public long getUse_end_time() {
            return use_end_time;
        }

        public void setUse_end_time(long use_end_time) {
            this.use_end_time = use_end_time;
        }

        /**
         * Also false when the key is missing, so a coupon the server leaves unmarked shows as
         * unusable.
         */
        public boolean isUsable() {
            return usable;
        }

        public void setUsable(boolean usable) {
            this.usable = usable;
        }

        public String getUnusable_reason() {
            return unusable_reason;
        }

        public void setUnusable_reason(String unusable_reason) {
            this.unusable_reason = unusable_reason;
        }

        /**
         * Starts false after parsing, and the dialog alone flips it.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * Freight of the order.
     */
    public static class FreightInfoBean {
        private String template_name;

        public String getTemplate_name() {
            return template_name;
        }

        public void setTemplate_name(String template_name) {
            this.template_name = template_name;
        }
    }

    /**
     * Prices of the order.
     */
    public static class PriceInfoBean {
        /**
         * Totals as text, shown as sent; nothing here recomputes them from the goods lines.
         */
        private String total_origin_fee;
        private String total_cut_fee;
        /**
         * Piece count over all lines as an int, unlike each line's goods_num text; 0 when missing.
         */
        private int total_goods_num;
        private String total_goods_fee;

        public String getTotal_origin_fee() {
            return total_origin_fee;
        }

        public void setTotal_origin_fee(String total_origin_fee) {
            this.total_origin_fee = total_origin_fee;
        }

        public String getTotal_cut_fee() {
            return total_cut_fee;
        }

        public void setTotal_cut_fee(String total_cut_fee) {
            this.total_cut_fee = total_cut_fee;
        }

        public int getTotal_goods_num() {
            return total_goods_num;
        }

        public void setTotal_goods_num(int total_goods_num) {
            this.total_goods_num = total_goods_num;
        }

        public String getTotal_goods_fee() {
            return total_goods_fee;
        }

        public void setTotal_goods_fee(String total_goods_fee) {
            this.total_goods_fee = total_goods_fee;
        }
    }
}
