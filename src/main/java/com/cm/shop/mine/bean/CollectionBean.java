/*
 * Holds one page of collected goods two levels down: getCollectedGoods() gives the page, whose
 * getData() lists the goods and whose getLast_page() tells whether more pages exist. Prices are
 * kept as text, and each goods carries its numeric id.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of goods/collect/collectedGoods: one page of the goods the user collected.
 */
public class CollectionBean {
    /**
     * Null until set, so the page and its list must be checked before use.
     */
    private CollectedGoodsBean collectedGoods;

    public CollectedGoodsBean getCollectedGoods() {
        return collectedGoods;
    }

    public void setCollectedGoods(CollectedGoodsBean collectedGoods) {
        this.collectedGoods = collectedGoods;
    }

    /**
     * One page of collected goods with the number of the last page.
     */
    public static class CollectedGoodsBean {
        /**
         * Number of the final page: with last_page 3, pages 1 to 3 exist and page 3 is the end; it
         * stays 0 when never set.
         */
        private int last_page;
        /**
         * Returned as stored, not copied; it is null if never set.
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
         * One collected goods.
         */
        public static class DataBean {
            /**
             * Defaults to 0 when the value is never set.
             */
            private int goods_id;
            private String goods_name;
            private String original_img;
            /**
             * Shop price, shown struck through.
             */
            private String shop_price;
            /**
             * VIP price.
             */
            private String vip_price;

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
        }
    }
}
