/*
 * Holds one page of after-sale records, reached through getResult and then getData. Each record
 * carries its id, order number, refund amount, time and goods lines. Unlike the order list, the
 * page wrapper here has no last-page count, so within this bean only the size of data can hint
 * whether more pages exist. Every field is null or 0 until set, and amounts and times are text.
 * The promotion type sits inside each line's goods_spec rather than on the goods line itself.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of order/order/returnGoodsList: one page of the user's after-sale records.
 */
public class ReturnGoodsListBean {
    /**
     * Null until set; check it before calling getData.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * One page of records.
     */
    public static class ResultBean {
        /**
         * Records in the order received; null until set.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One after-sale record; its id opens AfterDetailsActivity.
         */
        public static class DataBean {
            private int id;
            /**
             * Number of the order the record came from, as text.
             */
            private String order_sn;
            /**
             * Count at record level, kept apart from each line's goods_num; nothing here ties them
             * together.
             */
            private int goods_num;
            /**
             * Refund amount as text; parse it before adding or comparing.
             */
            private String refund_money;
            /**
             * Time as text, as received.
             */
            private String add_time;
            /**
             * Goods lines of the record; null until set.
             */
            private List<OrderGoodsBean> order_goods;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public String getRefund_money() {
                return refund_money;
            }

            public void setRefund_money(String refund_money) {
                this.refund_money = refund_money;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public List<OrderGoodsBean> getOrder_goods() {
                return order_goods;
            }

            public void setOrder_goods(List<OrderGoodsBean> order_goods) {
                this.order_goods = order_goods;
            }

            /**
             * One goods line of the record.
             */
            public static class OrderGoodsBean {
                private String goods_name;
                private String spec_key_name;
                private int goods_num;
                private String member_goods_price;
                /**
                 * Carries both the image and prom_type here, so reading a line's promotion type
                 * needs this bean to be non-null.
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
                 * Spec of the goods, with its promotion type (1 flash sale, 4 presale, 6 group
                 * buy).
                 */
                public static class GoodsSpecBean {
                    private String spec_img;
                    /**
                     * Reads 0 when never set, which matches none of the promotion codes listed
                     * above.
                     */
                    private int prom_type;

                    public String getSpec_img() {
                        return spec_img;
                    }

                    public void setSpec_img(String spec_img) {
                        this.spec_img = spec_img;
                    }

                    public int getProm_type() {
                        return prom_type;
                    }

                    public void setProm_type(int prom_type) {
                        this.prom_type = prom_type;
                    }
                }
            }
        }
    }
}
