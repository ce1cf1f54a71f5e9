/*
 * Holds one page of points orders: getIntegralOrderList() gives the page, its data lists the
 * orders, and each order nests the goods bought with its spec, points cost and quantity. Any level
 * can be null if missing, so showing an order checks the page, then the order's goods, and only
 * then reads their fields.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of integral/integralGoods/integralOrderList: one page of the user's points orders.
 */
public class IntegralListBean {
    /**
     * Null until set; the paging and the orders sit inside it.
     */
    private IntegralOrderListBean integralOrderList;

    public IntegralOrderListBean getIntegralOrderList() {
        return integralOrderList;
    }

    public void setIntegralOrderList(IntegralOrderListBean integralOrderList) {
        this.integralOrderList = integralOrderList;
    }

    /**
     * One page of orders with the number of the last page.
     */
    public static class IntegralOrderListBean {
        /**
         * Final page number: with last_page 2, pages 1 and 2 exist; it stays 0 when never set.
         */
        private int last_page;
        /**
         * Returned as stored, not copied, and null if never set.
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
         * One points order.
         */
        public static class DataBean {
            /**
             * Order number kept as text, so it is never treated as a number.
             */
            private String order_sn;
            private String created_at;
            /**
             * Null until set; it is a single object, so each order here holds exactly one goods
             * entry.
             */
            private IntegralOrderGoodsBean integral_order_goods;

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public IntegralOrderGoodsBean getIntegral_order_goods() {
                return integral_order_goods;
            }

            public void setIntegral_order_goods(IntegralOrderGoodsBean integral_order_goods) {
                this.integral_order_goods = integral_order_goods;
            }

            /**
             * The goods of the order.
             */
            public static class IntegralOrderGoodsBean {
                private String goods_name;
                private String original_img;
                /**
                 * Text naming the chosen spec, exactly as the response gives it.
                 */
                private String spec_key_name;
                /**
                 * Kept as an int, unlike the prices elsewhere, so it needs no parsing; a product
                 * with goods_num such as 500 × 2 = 1000 fits easily, but int overflows past
                 * 2,147,483,647.
                 */
                private int exchange_integral;
                private int goods_num;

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

                public String getSpec_key_name() {
                    return spec_key_name;
                }

                public void setSpec_key_name(String spec_key_name) {
                    this.spec_key_name = spec_key_name;
                }

                public int getExchange_integral() {
                    return exchange_integral;
                }

                public void setExchange_integral(int exchange_integral) {
                    this.exchange_integral = exchange_integral;
                }

                public int getGoods_num() {
                    return goods_num;
                }

                public void setGoods_num(int goods_num) {
                    this.goods_num = goods_num;
                }
            }
        }
    }
}
