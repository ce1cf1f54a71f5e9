/*
 * Nested holder shaped like the guess-you-like response. The outer object wraps a GoodsListBean,
 * which carries last_page and the list of DataBean goods cards, each with an optional BrandBean.
 * Values are stored as given with no checks, so a reader must handle a null goodsList, a null data
 * list and a null brand. Prices stay text so they are shown exactly as sent, while the stock and
 * sales counts are ints.
 */
package com.cm.shop.community.bean;

import java.util.List;

/**
 * Response of goods/goods/guessYouLike: one page of "guess you like" goods, in "goodsList", with
 * the number of the last page. The home page, the like list, the post detail and the mine lists
 * show it.
 */
public class GuessYouLikeBean {
    /**
     * Null until set; every reader goes through it to reach both the page count and the goods.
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
         * Highest page number available; 0 when never set, the int default.
         */
        private int last_page;
        /**
         * Goods of this page in the order given; null when never set.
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
         * One goods card. Prices are text as the server sends them; sales_sum plus
         * virtual_sales_sum is the paid count shown.
         */
        public static class DataBean {
            /**
             * Numeric id of the goods; 0 when never set.
             */
            private int goods_id;
            private String goods_name;
            private String original_img;
            /**
             * shop_price and vip_price are kept as strings, so nothing here rounds or formats
             * them, and any numeric comparison needs parsing first.
             */
            private String shop_price;
            private String vip_price;
            /**
             * Stock count, stored unchecked.
             */
            private int store_count;
            /**
             * The paid count shown is the sum of this and virtual_sales_sum; for example 12 real
             * sales plus 30 virtual ones show as 42.
             */
            private int sales_sum;
            private int virtual_sales_sum;
            /**
             * Null when the goods has no brand, so readers check it before calling getName_en.
             */
            private BrandBean brand;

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

            public String getOriginal_img() {
                return original_img;
            }

            public void setOriginal_img(String original_img) {
                this.original_img = original_img;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getVip_price() {
                return vip_price;
            }

            public void setVip_price(String vip_price) {
                this.vip_price = vip_price;
            }

            public int getStore_count() {
                return store_count;
            }

            public void setStore_count(int store_count) {
                this.store_count = store_count;
            }

            public int getSales_sum() {
                return sales_sum;
            }

            public void setSales_sum(int sales_sum) {
                this.sales_sum = sales_sum;
            }

            public int getVirtual_sales_sum() {
                return virtual_sales_sum;
            }

            public void setVirtual_sales_sum(int virtual_sales_sum) {
                this.virtual_sales_sum = virtual_sales_sum;
            }

            public BrandBean getBrand() {
                return brand;
            }

            public void setBrand(BrandBean brand) {
                this.brand = brand;
            }

            /**
             * The brand of the goods; null when it has none.
             */
            public static class BrandBean {
                /**
                 * The only brand field kept; null when the response gives none.
                 */
                private String name_en;

                public String getName_en() {
                    return name_en;
                }

                public void setName_en(String name_en) {
                    this.name_en = name_en;
                }
            }
        }
    }
}
