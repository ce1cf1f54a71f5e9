/*
 * Holds a list of points goods and the user's points balance side by side, each reached through
 * its own getter and both null until set. The goods carry their cost as an int while the balance
 * is text. Comparing a cost with the balance therefore needs the balance parsed first.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of api/integral/recGoodsList: points goods recommended in the member centre, with the
 * user's points.
 */
public class RecGoodsListBean {
    /**
     * Goods in the order received; null until set.
     */
    private List<GoodsListBean> goods_list;
    private UserInfoBean user_info;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * One points goods.
     */
    public static class GoodsListBean {
        /**
         * Goods id, opens IntegralGoodsActivity.
         */
        private int id;
        private String goods_name;
        /**
         * Image of the goods as text, as received.
         */
        private String goods_img;
        /**
         * Points it costs.
         */
        private int exchange_integral;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        /**
         * Returns 0 when never set.
         */
        public int getExchange_integral() {
            return exchange_integral;
        }

        public void setExchange_integral(int exchange_integral) {
            this.exchange_integral = exchange_integral;
        }
    }

    /**
     * Wraps the balance alone. It is null until set, so getUser_info is checked before
     * getPay_points.
     */
    public static class UserInfoBean {
        /**
         * Points the user can spend.
         */
        private String pay_points;

        public String getPay_points() {
            return pay_points;
        }

        public void setPay_points(String pay_points) {
            this.pay_points = pay_points;
        }
    }
}
