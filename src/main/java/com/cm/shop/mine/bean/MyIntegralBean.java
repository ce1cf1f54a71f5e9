/*
 * Holds one page of points goods. Unlike the other paged responses in this package, the last page
 * number sits next to the rows inside goodsList rather than under meta.pagination, so the page
 * count is read as getGoodsList().getLast_page().
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of integral/integralGoods/integralGoodsList: one page of the points mall goods of one
 * type.
 */
public class MyIntegralBean {
    /**
     * Null until set, and every value of the page hangs under this object.
     */
    private GoodsListBean goodsList;

    public GoodsListBean getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(GoodsListBean goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One page of goods with the number of the last page.
     */
    public static class GoodsListBean {
        /**
         * With last_page 3, pages 1 to 3 exist; it reads 0 until set.
         */
        private int last_page;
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
         * One points goods.
         */
        public static class DataBean {
            /**
             * Goods id.
             */
            private int id;
            /**
             * Name and image of the goods, kept as sent.
             */
            private String goods_name;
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
             * An int count of points, so it can be compared with a balance directly, unlike
             * pay_points in MyIncomeListBean, which is kept as text.
             */
            public int getExchange_integral() {
                return exchange_integral;
            }

            public void setExchange_integral(int exchange_integral) {
                this.exchange_integral = exchange_integral;
            }
        }
    }
}
