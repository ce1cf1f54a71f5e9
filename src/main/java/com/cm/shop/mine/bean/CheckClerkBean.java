/*
 * Holds what a clerk lookup returns: the clerk, reduced here to an id, and one page of goods with
 * the page count. Only the goods items are Serializable, so a chosen one can be passed between
 * screens while the clerk and the wrapper cannot. The select flag on each item is the only state
 * kept on the device rather than received.
 */
package com.cm.shop.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of crm/employee/check_clerk: the shop clerk found by the scanned code, and one page of
 * the goods members may buy through that clerk.
 */
public class CheckClerkBean {
    /**
     * Null until set and holding only an id, so getClerk() must be checked before getId() is read.
     */
    private ClerkBean clerk;
    /**
     * The getter returns this same list, not a copy, so changes made through it alter the bean.
     */
    private List<GoodsListBean> goods_list;
    /**
     * Unlike the other paged responses in this package, the count is named total_page; it stays 0
     * when never set.
     */
    private int total_page;

    public ClerkBean getClerk() {
        return clerk;
    }

    public void setClerk(ClerkBean clerk) {
        this.clerk = clerk;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    /**
     * The clerk.
     */
    public static class ClerkBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * One goods for the member purchase; the chosen one travels back to MemberPayActivity.
     */
    public static class GoodsListBean implements Serializable {
        /**
         * Every field is an int, String or boolean, which keeps the class serializable; adding a
         * field of a non-serializable type would make writing an instance fail.
         */
        private int goods_id;
        private String goods_name;
        private String goods_img;
        /**
         * Original price.
         */
        private String goods_price;
        /**
         * Price for the member.
         */
        private String exchange_price;
        /**
         * Chosen in the list (set on the device).
         */
        private boolean select;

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

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getExchange_price() {
            return exchange_price;
        }

        public void setExchange_price(String exchange_price) {
            this.exchange_price = exchange_price;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
