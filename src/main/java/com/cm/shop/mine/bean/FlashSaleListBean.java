/*
 * Holds the goods of one flash sale under flashSaleList.data; unlike the paged lists in this
 * package, it carries no page count. Each goods pairs its sale price with a nested spec that holds
 * the image and the original price, so showing one goods reads both levels.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of prom/flashSale/flashSaleListById: the goods of one flash sale, shown on the home
 * page.
 */
public class FlashSaleListBean {
    /**
     * Null until set; the goods list sits one level deeper.
     */
    private FlashSaleListInfo flashSaleList;

    public FlashSaleListInfo getFlashSaleList() {
        return flashSaleList;
    }

    public void setFlashSaleList(FlashSaleListInfo flashSaleList) {
        this.flashSaleList = flashSaleList;
    }

    /**
     * The goods of the sale.
     */
    public static class FlashSaleListInfo {
        /**
         * Returned as stored, not copied, and null if never set.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One flash sale goods.
         */
        public static class DataBean {
            /**
             * Defaults to 0 when the value is never set.
             */
            private int goods_id;
            private String goods_name;
            /**
             * Sale price.
             */
            private String price;
            /**
             * Null until set; the image and the original price can only be reached through it, so
             * a goods without a spec has neither.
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

            public GoodsSpecBean getGoods_spec() {
                return goods_spec;
            }

            public void setGoods_spec(GoodsSpecBean goods_spec) {
                this.goods_spec = goods_spec;
            }

            /**
             * The spec on sale: its image and original price.
             */
            public static class GoodsSpecBean {
                /**
                 * Kept on the spec rather than on the goods, so the image shown belongs to the
                 * spec on sale.
                 */
                private String spec_img;
                /**
                 * Original price as text; the sale price is on the enclosing goods, so showing
                 * both prices reads two objects.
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
