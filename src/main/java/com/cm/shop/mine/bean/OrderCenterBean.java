/*
 * Holds one page of an order list as plain getters and setters, nested three levels deep: the page
 * wrapper, its orders, and each order's goods lines with an optional spec image. Nothing is
 * computed or checked here. Amounts and times stay as the text received, while counts and flags
 * stay as ints. Every field starts as null or 0 and changes only through its setter. A reader
 * therefore walks getOrderList, getData, getOrder_goods and getGoods_spec in turn, checking each
 * step for null.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of order/order/orderList and api/team/team_order_list: one page of the user's orders in
 * "orderList".
 */
public class OrderCenterBean {
    /**
     * Null until set, so getOrderList must be checked before the page inside it is read.
     */
    private OrderListBean orderList;

    public OrderListBean getOrderList() {
        return orderList;
    }

    public void setOrderList(OrderListBean orderList) {
        this.orderList = orderList;
    }

    /**
     * One page of orders with the number of the last page.
     */
    public static class OrderListBean {
        /**
         * Number of the last page, which a caller paging forward can compare with the page it
         * asked for. It stays 0 when never set.
         */
        private int last_page;
        /**
         * Orders of this page, in the order received. The list is null until set, so an unset page
         * and an empty list are two different cases for a caller.
         */
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One order of the list.
         */
        public static class DataBean {
            /**
             * Numeric key of the order. order_sn below holds the separate order number as text.
             */
            private int order_id;
            private String order_sn;
            /**
             * Status key that picks the buttons, e.g. "WAITPAY"; contains "INTEGRAL" for points
             * orders.
             */
            private String list_type;
            /**
             * Kept as the text received; this bean parses no dates.
             */
            private String add_time;
            /**
             * Goods count of the whole order, held apart from order_goods. Nothing here ties it to
             * the list's size or to the sum of the lines' goods_num values.
             */
            private int sum_goods_num;
            /**
             * Money as text, so a caller that adds or compares amounts must parse it first.
             */
            private String order_amount;
            /**
             * 1 when the order is paid with a pick-up card.
             */
            private int is_card;
            /**
             * Goods lines of the order; one order can hold several, each with its own name, spec
             * text, count and image. The list is null until set.
             */
            private List<OrderGoodsBean> order_goods;

            /**
             * Returns 0 when setOrder_id was never called.
             */
            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getList_type() {
                return list_type;
            }

            public void setList_type(String list_type) {
                this.list_type = list_type;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public int getSum_goods_num() {
                return sum_goods_num;
            }

            public void setSum_goods_num(int sum_goods_num) {
                this.sum_goods_num = sum_goods_num;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public int getIs_card() {
                return is_card;
            }

            public void setIs_card(int is_card) {
                this.is_card = is_card;
            }

            /**
             * Returns the stored list itself, so changes made to it show in this bean.
             */
            public List<OrderGoodsBean> getOrder_goods() {
                return order_goods;
            }

            public void setOrder_goods(List<OrderGoodsBean> order_goods) {
                this.order_goods = order_goods;
            }

            /**
             * One goods line of the order.
             */
            public static class OrderGoodsBean {
                private int goods_id;
                private String goods_name;
                /**
                 * Spec text of the line as received; null until set.
                 */
                private String spec_key_name;
                /**
                 * Count of this goods on the line.
                 */
                private int goods_num;
                /**
                 * Price as text; nothing here multiplies it by goods_num.
                 */
                private String member_goods_price;
                /**
                 * 1 flash sale, 4 presale, 6 group buy, else none.
                 */
                private int prom_type;
                /**
                 * Holds only the spec image. It is null until set, so image loading must handle a
                 * line without it.
                 */
                private GoodsSpecBean goods_spec;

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

                /**
                 * Returns 0 when never set, which is none of the promotion codes listed above.
                 */
                public int getProm_type() {
                    return prom_type;
                }

                public void setProm_type(int prom_type) {
                    this.prom_type = prom_type;
                }

                public GoodsSpecBean getGoods_spec() {
                    return goods_spec;
                }

                public void setGoods_spec(GoodsSpecBean goods_spec) {
                    this.goods_spec = goods_spec;
                }

                /**
                 * Wraps the spec image alone. It is a separate type from the GoodsSpecBean classes
                 * nested in the other beans of this package, even though the name and field are
                 * the same.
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
}
