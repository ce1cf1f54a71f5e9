/*
 * Holds what a refund form needs, the goods line being refunded and the list of reasons, both
 * inside return_goods_data. A reader calls getReturn_goods_data first, then getReturn_goods for
 * the line and getReason for the picker entries. Each step is checked for null because nothing
 * here sets defaults. The nested ReturnGoodsBean is a separate type from the top-level
 * ReturnGoodsBean of this package, which holds only a record id.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of order/order/returnGoodsPage: what the refund form shows (the goods line and the
 * reasons to pick from).
 */
public class ReturnGoodsFormBean {
    /**
     * Null until set, and both the line and the reasons sit under it.
     */
    private ReturnGoodsDataBean return_goods_data;

    public ReturnGoodsDataBean getReturn_goods_data() {
        return return_goods_data;
    }

    public void setReturn_goods_data(ReturnGoodsDataBean return_goods_data) {
        this.return_goods_data = return_goods_data;
    }

    public static class ReturnGoodsDataBean {
        /**
         * Refers to the nested ReturnGoodsBean below, not the package-level one, because Java
         * resolves the member type name first.
         */
        private ReturnGoodsBean return_goods;
        /**
         * Refund reasons offered in the picker.
         */
        private List<String> reason;

        public ReturnGoodsBean getReturn_goods() {
            return return_goods;
        }

        public void setReturn_goods(ReturnGoodsBean return_goods) {
            this.return_goods = return_goods;
        }

        /**
         * Returns the stored list itself, or null when never set.
         */
        public List<String> getReason() {
            return reason;
        }

        public void setReason(List<String> reason) {
            this.reason = reason;
        }

        /**
         * The order line to refund.
         */
        public static class ReturnGoodsBean {
            private String goods_name;
            private String spec_key_name;
            /**
             * Count of goods on the line as an int.
             */
            private int goods_num;
            /**
             * Money that would be refunded.
             */
            private String final_price;
            /**
             * Price as text, held beside final_price; nothing here relates the two.
             */
            private String member_goods_price;
            /**
             * Holds only the image; null until set.
             */
            private GoodsSpecBean goods_spec;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public void setSpec_key_name(String spec_key_name) {
                this.spec_key_name = spec_key_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public String getFinal_price() {
                return final_price;
            }

            public void setFinal_price(String final_price) {
                this.final_price = final_price;
            }

            public String getMember_goods_price() {
                return member_goods_price;
            }

            public void setMember_goods_price(String member_goods_price) {
                this.member_goods_price = member_goods_price;
            }

            public GoodsSpecBean getGoods_spec() {
                return goods_spec;
            }

            public void setGoods_spec(GoodsSpecBean goods_spec) {
                this.goods_spec = goods_spec;
            }

            /**
             * Same shape as the GoodsSpecBean classes elsewhere in the package, but its own type.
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
    }
}
