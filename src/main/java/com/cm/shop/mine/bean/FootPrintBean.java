/*
 * Holds one page of viewed goods for a day: getVisitList() gives the page, its data lists the
 * views, and each view carries the goods id beside a nested goods with name, image, price, stock
 * and two sales counts. The id sits on the view rather than on the goods, so identifying a goods
 * reads the outer object while showing it reads the inner one.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of goods/history/visitList: one page of the goods viewed on one day.
 */
public class FootPrintBean {
    /**
     * Null until set, so check it before reading the page.
     */
    private VisitListBean visitList;

    public VisitListBean getVisitList() {
        return visitList;
    }

    public void setVisitList(VisitListBean visitList) {
        this.visitList = visitList;
    }

    /**
     * One page of viewed goods with the number of the last page.
     */
    public static class VisitListBean {
        /**
         * Final page number: with last_page 4, pages 1 to 4 exist; it stays 0 when never set.
         */
        private int last_page;
        /**
         * Returned as stored, not copied, and null if never set.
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
         * One view of a goods.
         */
        public static class DataBean {
            private int goods_id;
            /**
             * Null until set, so the name, image, price and stock need this checked first, while
             * goods_id beside it stays readable either way.
             */
            private GoodsBean goods;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            /**
             * The goods viewed.
             */
            public static class GoodsBean {
                private String goods_name;
                private String original_img;
                /**
                 * Price as text; parse it before any arithmetic.
                 */
                private String shop_price;
                /**
                 * Stock; 0 or less shows sold out.
                 */
                private int store_count;
                /**
                 * Kept apart from virtual_sales_sum; nothing here adds the two, so any total shown
                 * is worked out by whatever reads the bean.
                 */
                private int sales_sum;
                private int virtual_sales_sum;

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
            }
        }
    }
}
