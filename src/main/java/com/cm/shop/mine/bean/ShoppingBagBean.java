/*
 * Holds the shopping-bag response: a list of CartListBean lines and a PriceInfoBean with the total
 * of the chosen lines. Each line nests a GoodsBean (name and main image) and a GoodsSpecBean (spec
 * image). Each line also carries int flags for validity and selection, which are tested against 1.
 * Prices stay strings throughout, so any sum or comparison needs parsing first. All types are
 * plain holders whose getters return the stored references.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of cart/cart/cartList: the goods in the shopping bag and the total of the chosen ones.
 */
public class ShoppingBagBean {
    /**
     * Null unless set; the getter returns this same list, not a copy.
     */
    private List<CartListBean> cartList;
    private PriceInfoBean priceInfo;

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListBean> cartList) {
        this.cartList = cartList;
    }

    public PriceInfoBean getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfoBean priceInfo) {
        this.priceInfo = priceInfo;
    }

    /**
     * One goods line of the bag.
     */
    public static class CartListBean {
        /**
         * Id of the cart line.
         */
        private int id;
        private int goods_id;
        private String goods_name;
        private int goods_num;
        /**
         * Per-item price held as text, as is total_goods_fee. Parse it before arithmetic, and note
         * that a double cannot hold values such as 0.1 exactly.
         */
        private String member_goods_price;
        private String spec_key_name;
        /**
         * Promotion note shown above the line; empty for none.
         */
        private String notice;
        /**
         * 1 can be bought; else the line is listed as no longer valid.
         */
        private int is_valid;
        /**
         * 1 chosen for the order, 0 not.
         */
        private int selected;
        /**
         * Both nested objects are null unless set, so reading an image means checking its holder
         * first.
         */
        private GoodsBean goods;
        private GoodsSpecBean goods_spec;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public String getMember_goods_price() {
            return member_goods_price;
        }

        public void setMember_goods_price(String member_goods_price) {
            this.member_goods_price = member_goods_price;
        }

        public String getSpec_key_name() {
            return spec_key_name;
        }

        public void setSpec_key_name(String spec_key_name) {
            this.spec_key_name = spec_key_name;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        /**
         * Only the value 1 counts as valid. A value of 0 or 2, or an unset field (int default 0),
         * all list the line as no longer valid.
         */
        public int getIs_valid() {
            return is_valid;
        }

        public void setIs_valid(int is_valid) {
            this.is_valid = is_valid;
        }

        /**
         * An unset selected reads 0, so a line missing the key starts as not chosen.
         */
        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public GoodsSpecBean getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(GoodsSpecBean goods_spec) {
            this.goods_spec = goods_spec;
        }

        /**
         * The goods of the line.
         */
        public static class GoodsBean {
            /**
             * A name copy inside goods, kept apart from the line's own goods_name; the two are set
             * independently.
             */
            private String goods_name;
            private String original_img;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public void setOriginal_img(String original_img) {
                this.original_img = original_img;
            }
        }

        /**
         * The chosen spec; its image replaces the goods image when set.
         */
        public static class GoodsSpecBean {
            /**
             * Null unless set.
             */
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
     * Nothing in these beans recomputes total_goods_fee, so changing a line's selected leaves this
     * total as it was received.
     */
    public static class PriceInfoBean {
        /**
         * Total of the chosen lines.
         */
        private String total_goods_fee;

        public String getTotal_goods_fee() {
            return total_goods_fee;
        }

        public void setTotal_goods_fee(String total_goods_fee) {
            this.total_goods_fee = total_goods_fee;
        }
    }
}
