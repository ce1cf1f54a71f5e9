/*
 * Maps the after-sale detail response into nested holders. The root's result is the record, the
 * record carries order_goods, and each goods line carries its goods_spec with the image. Reaching
 * the shown picture walks result, then the first entry of order_goods, then goods_spec and
 * spec_img. Any link in that chain is null when the server leaves it out, so each step needs a
 * check.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of order/order/returnGoodsInfo: one after-sale record in "result".
 */
public class AfterDetailsBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The record: money, reason and state of the refund, and the goods.
     */
    public static class ResultBean {
        private String order_sn;
        /**
         * Time text as sent; no format is applied here.
         */
        private String add_time;
        /**
         * Refund amount as text, e.g. "99.00"; new BigDecimal("99.00") keeps both decimals, where
         * a double may round.
         */
        private String refund_money;
        /**
         * Count of pieces returned; 0 also when the key is missing.
         */
        private int goods_num;
        private String reason;
        /**
         * -1 refused, 0 under review, 1 accepted and refunding, 5 refunded.
         */
        private int status;
        /**
         * A null or empty list leaves nothing to show, so check it before reading index 0.
         */
        private List<OrderGoodsBean> order_goods;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public void setRefund_money(String refund_money) {
            this.refund_money = refund_money;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public void setOrder_goods(List<OrderGoodsBean> order_goods) {
            this.order_goods = order_goods;
        }

        /**
         * One goods line; the screen shows the first.
         */
        public static class OrderGoodsBean {
            private String goods_name;
            /**
             * Null when the line has no spec object, before spec_img is ever reached.
             */
            private GoodsSpecBean goods_spec;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public GoodsSpecBean getGoods_spec() {
                return goods_spec;
            }

            public void setGoods_spec(GoodsSpecBean goods_spec) {
                this.goods_spec = goods_spec;
            }

            public static class GoodsSpecBean {
                /**
                 * Image text of the chosen spec; null when the key is missing.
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
    }
}
