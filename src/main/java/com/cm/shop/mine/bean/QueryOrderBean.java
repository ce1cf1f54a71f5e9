/*
 * Holds the id and number of one order as a single nested bean reached through getOrder. Both
 * fields start as 0 or null until set.
 */
package com.cm.shop.mine.bean;

/**
 * Response of order/orderPay/orderPayQuery (and of the points exchange): the paid order, in
 * "order".
 */
public class QueryOrderBean {
    /**
     * Null until set; check it before reading the id or the number.
     */
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * The order that was paid.
     */
    public static class OrderBean {
        private int order_id;
        private String order_sn;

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
    }
}
