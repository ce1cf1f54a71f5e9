/*
 * Holds the preview of a points exchange as plain beans with no logic: the goods being exchanged
 * and the totals to pay. The goods part carries no id and no points per item, so points can be
 * read only from priceInfo.sum_integral.
 */
package com.cm.shop.goods.bean;

/**
 * Response of integral/integralGoods/preSubmit: the points goods about to be exchanged and what the
 * exchange costs, shown on the confirm-order screen.
 */
public class IntegralGoodsDetailBean {
    private ExchangeGoodsInfoBean exchangeGoodsInfo;
    private PriceInfoBean priceInfo;

    public ExchangeGoodsInfoBean getExchangeGoodsInfo() {
        return exchangeGoodsInfo;
    }

    public void setExchangeGoodsInfo(ExchangeGoodsInfoBean exchangeGoodsInfo) {
        this.exchangeGoodsInfo = exchangeGoodsInfo;
    }

    public PriceInfoBean getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfoBean priceInfo) {
        this.priceInfo = priceInfo;
    }

    /**
     * The goods being exchanged.
     */
    public static class ExchangeGoodsInfoBean {
        private String goods_name;
        private String goods_img;
        /**
         * Per-item price as text; the total for all units is sum_goods_price.
         */
        private String shop_price;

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
    }

    /**
     * Totals of the exchange: goods count, goods price and points to pay.
     */
    public static class PriceInfoBean {
        /**
         * Units in the exchange; it reads 0 if never set.
         */
        private int sum_goods_num;
        /**
         * A decimal string; Float.parseFloat throws on null or empty text, so any parsing must be
         * guarded.
         */
        private String sum_goods_price;
        /**
         * Total points for the whole exchange as an int; e.g. 2 units at 500 points each would
         * show 1000.
         */
        private int sum_integral;

        public int getSum_goods_num() {
            return sum_goods_num;
        }

        public void setSum_goods_num(int sum_goods_num) {
            this.sum_goods_num = sum_goods_num;
        }

        public String getSum_goods_price() {
            return sum_goods_price;
        }

        public void setSum_goods_price(String sum_goods_price) {
            this.sum_goods_price = sum_goods_price;
        }

        public int getSum_integral() {
            return sum_integral;
        }

        public void setSum_integral(int sum_integral) {
            this.sum_integral = sum_integral;
        }
    }
}
