/*
 * Holds one page of flash-sale goods: a FlashSaleListBean with last_page and a list of DataBean
 * entries. Each entry nests a GoodsSpecBean with an image and a shop price. The shape matches
 * PresellIndexBean without deposit_price. All getters return the stored references, and fields
 * read 0 (ints) or null (objects) when the response omits them.
 */
package com.cm.shop.team;

import java.util.List;

/**
 * Response of prom/flashSale/flashSaleList: one page of flash-sale goods.
 */
public class LimitedListBean {
    /**
     * Null when absent, so call getData only after a null check.
     */
    private FlashSaleListBean flashSaleList;

    public FlashSaleListBean getFlashSaleList() {
        return flashSaleList;
    }

    public void setFlashSaleList(FlashSaleListBean flashSaleList) {
        this.flashSaleList = flashSaleList;
    }

    /**
     * One page of flash-sale goods with the number of the last page.
     */
    public static class FlashSaleListBean {
        /**
         * The last page number: with last_page 2, page 2 is the final one to request. It reads 0
         * when unset.
         */
        private int last_page;
        /**
         * Null unless set; getData hands back this same list.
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
         * One flash-sale goods: sale price, its stock (goods_num) and how many were bought (buy_num).
         */
        public static class DataBean {
            private int goods_id;
            private String goods_name;
            /**
             * The flash-sale price as text, separate from goods_spec.shop_price; parse it before
             * any arithmetic.
             */
            private String price;
            private int goods_num;
            /**
             * buy_num and goods_num are separate ints; nothing here keeps buy_num at or below
             * goods_num.
             */
            private int buy_num;
            /**
             * Null when the entry has no spec.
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public int getBuy_num() {
                return buy_num;
            }

            public void setBuy_num(int buy_num) {
                this.buy_num = buy_num;
            }

            public GoodsSpecBean getGoods_spec() {
                return goods_spec;
            }

            public void setGoods_spec(GoodsSpecBean goods_spec) {
                this.goods_spec = goods_spec;
            }

            /**
             * The spec of the goods in the activity: its image and its shop price.
             */
            public static class GoodsSpecBean {
                private String spec_img;
                /**
                 * The spec's shop price, held as text.
                 */
                private String shop_price;

                public String getSpec_img() {
                    return spec_img;
                }

                public void setSpec_img(String spec_img) {
                    this.spec_img = spec_img;
                }

                public String getShop_price() {
                    return shop_price;
                }

                public void setShop_price(String shop_price) {
                    this.shop_price = shop_price;
                }
            }
        }
    }
}
