/*
 * Holds one points-mall goods as plain beans with no logic: a single GoodsInfoBean under
 * goodsInfo. This GoodsInfoBean is a separate type from GoodsIBean.GoodsInfoBean, with id in place
 * of goods_id and image URLs kept as plain strings. Imports must therefore name the right nested
 * class.
 */
package com.cm.shop.goods.bean;

import java.util.List;

/**
 * Response of integral/integralGoods/integralGoodsInfo: one goods of the points mall with the points
 * its exchange costs and its detail images.
 */
public class IntegralGoodsBean {
    private GoodsInfoBean goodsInfo;

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /**
     * The points goods. exchange_integral is the points one exchange costs; store_count 0 or less means
     * none left.
     */
    public static class GoodsInfoBean {
        /**
         * Key of the points goods; it is named id, not goods_id as in the goods detail.
         */
        private int id;
        private String goods_name;
        private String goods_img;
        /**
         * Decimal string kept beside the points cost; nothing here combines the two.
         */
        private String shop_price;
        /**
         * An int, so a value never set reads 0 points; e.g. exchanging 2 units at 500 points each
         * comes to 1000.
         */
        private int exchange_integral;
        private int store_count;
        private String goods_remark;
        /**
         * URLs as plain strings, unlike GoodsIBean, where each image is an object with image_url;
         * null if the response has none.
         */
        private List<String> goods_images;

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

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public int getExchange_integral() {
            return exchange_integral;
        }

        public void setExchange_integral(int exchange_integral) {
            this.exchange_integral = exchange_integral;
        }

        public int getStore_count() {
            return store_count;
        }

        public void setStore_count(int store_count) {
            this.store_count = store_count;
        }

        public String getGoods_remark() {
            return goods_remark;
        }

        public void setGoods_remark(String goods_remark) {
            this.goods_remark = goods_remark;
        }

        public List<String> getGoods_images() {
            return goods_images;
        }

        public void setGoods_images(List<String> goods_images) {
            this.goods_images = goods_images;
        }
    }
}
