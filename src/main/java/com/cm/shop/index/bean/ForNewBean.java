/*
 * Wraps one page of new-user goods as plain beans: forNewList holds the page's items and the
 * number of the last page. Each item nests the spec that supplies its image and shop price. Paging
 * is left to the caller, which compares the page it loaded with last_page. This GoodsSpecBean is a
 * separate type from GoodsIBean.GoodsInfoBean.GoodsSpecBean and has only two fields.
 */
package com.cm.shop.index.bean;

import java.util.List;

/**
 * Response of prom/forNew/forNewList (goods for new users): one page of activity goods.
 */
public class ForNewBean {
    private ForNewListBean forNewList;

    public ForNewListBean getForNewList() {
        return forNewList;
    }

    public void setForNewList(ForNewListBean forNewList) {
        this.forNewList = forNewList;
    }

    /**
     * One page of goods with the number of the last page.
     */
    public static class ForNewListBean {
        /**
         * E.g. with last_page 3, page 3 is the final one and there is no further page to request;
         * it reads 0 if never set.
         */
        private int last_page;
        /**
         * Items of this page only; null if the response carried no list.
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
         * One new-user goods: its activity price and the spec that carries image and shop price.
         */
        public static class DataBean {
            private int goods_id;
            private String goods_name;
            /**
             * Activity price as a decimal string; its difference from goods_spec.shop_price is the
             * reduction, e.g. 99.00 − 59.00 = 40.00.
             */
            private String price;
            /**
             * Null if the response has no spec; the item then has neither an image nor a shop
             * price.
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
             * The spec of the goods in the activity.
             */
            public static class GoodsSpecBean {
                private String spec_img;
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
