/*
 * Holds a page of channel goods in result and its paging under meta. The last page number sits
 * three calls deep, getMeta().getPagination().getLast_page(), and each step can be null if that
 * part is missing. Each goods carries two prices as text: the original one and the channel one.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of channel/ChannelGoods/channelGoodsList: one page of the goods of the user's channel.
 */
public class ExclusiveGoodsBean {
    /**
     * Null until set; check it, and then its pagination, before reading last_page.
     */
    private MetaBean meta;
    /**
     * The list itself is returned, not a copy, and it is null if never set.
     */
    private List<ResultBean> result;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Paging data of the page.
     */
    public static class MetaBean {
        private PaginationBean pagination;

        public PaginationBean getPagination() {
            return pagination;
        }

        public void setPagination(PaginationBean pagination) {
            this.pagination = pagination;
        }

        /**
         * Its only field is the last page number: with last_page 2, page 2 is the final one; it
         * stays 0 when never set.
         */
        public static class PaginationBean {
            private int last_page;

            public int getLast_page() {
                return last_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }
        }
    }

    /**
     * One channel goods.
     */
    public static class ResultBean {
        /**
         * Defaults to 0 when the value is never set.
         */
        private int goods_id;
        private String goods_name;
        private String original_img;
        /**
         * Original price, shown struck through.
         */
        private String shop_price;
        /**
         * Channel price.
         */
        private String price;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
