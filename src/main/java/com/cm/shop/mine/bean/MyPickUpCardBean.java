/*
 * Holds one pick-up card as a single result rather than a page, so it has no paging data. The
 * result gives the card's end of validity and its list of goods, and each goods line can carry a
 * spec object whose only field is spec_img.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of order/order/orderCardInfo: a pick-up card with the goods it gives.
 */
public class MyPickUpCardBean {
    /**
     * Null until set; the card's goods are read as getResult().getOrder_goods().
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * End of validity as shown.
         */
        private String datetime;
        /**
         * Null until set, so a loop over the goods needs a null check first.
         */
        private List<OrderGoodsBean> order_goods;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public void setOrder_goods(List<OrderGoodsBean> order_goods) {
            this.order_goods = order_goods;
        }

        /**
         * One goods of the card.
         */
        public static class OrderGoodsBean {
            private String goods_name;
            /**
             * The price is text as sent, so any sum over the goods means parsing it first: "9.90"
             * times goods_num 2 gives 19.80.
             */
            private String goods_price;
            /**
             * How many of this goods the card gives; it reads 0 when unset.
             */
            private int goods_num;
            /**
             * Spec text of the line, shown as sent.
             */
            private String spec_key_name;
            /**
             * 1 flash sale, 4 presale, 6 group buy, else none.
             */
            private int prom_type;
            private GoodsSpecBean goods_spec;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public void setSpec_key_name(String spec_key_name) {
                this.spec_key_name = spec_key_name;
            }

            /**
             * Reads 0 when unset, which falls under no promotion.
             */
            public int getProm_type() {
                return prom_type;
            }

            public void setProm_type(int prom_type) {
                this.prom_type = prom_type;
            }

            /**
             * Null when never set, so reaching spec_img needs a null check on this object first.
             */
            public GoodsSpecBean getGoods_spec() {
                return goods_spec;
            }

            public void setGoods_spec(GoodsSpecBean goods_spec) {
                this.goods_spec = goods_spec;
            }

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
