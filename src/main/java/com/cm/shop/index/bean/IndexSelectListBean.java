/*
 * Holds one page of the selected goods list as the response gives it. The root wraps a
 * GoodsListBean under goodsList, which carries the page's goods in data and the number of the last
 * page. Each DataBean holds one goods cell with its nested brand. The classes only store values
 * and check nothing, so any key missing from the response leaves its field at the Java default: 0
 * for ints, null for strings, lists and nested objects.
 */
package com.cm.shop.index.bean;

import java.util.List;

/**
 * Response of goods/goods/bestGoodsList (the selected goods list): one page of goods.
 */
public class IndexSelectListBean {
    /**
     * Null when the response has no goodsList key, so check it before reading the page or its
     * data.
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
         * Last page number as sent; nothing here compares it with the page that was asked for.
         */
        private int last_page;
        /**
         * Null when the key is missing and empty when the page holds no goods; a caller must
         * handle both before reading rows.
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
         * One goods cell.
         */
        public static class DataBean {
            private int goods_id;
            private String goods_name;
            private String original_img;
            /**
             * Both prices stay text as sent, so any sum or comparison needs a parse first, e.g.
             * new BigDecimal("59.90").
             */
            private String shop_price;
            private String vip_price;
            /**
             * Stock count; 0 also when the key is missing, so a missing key cannot be told apart
             * from none in stock.
             */
            private int store_count;
            /**
             * Null when the goods has no brand object, so getBrand().getName_en() needs a null
             * check first.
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

            public BrandBean getBrand() {
                return brand;
            }

            public void setBrand(BrandBean brand) {
                this.brand = brand;
            }

            /**
             * The brand of the goods.
             */
            public static class BrandBean {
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
