/*
 * Data-only response holder: a list of channel prices, one per spec, each matched to its spec by
 * item_id. It has no logic, and a missing result stays null.
 */
package com.cm.shop.goods.bean;

import java.util.List;

/**
 * Response of channel/ChannelGoods/channelGoodsPrice: the channel prices of a goods by spec, used when
 * the goods page is opened from a channel.
 */
public class ChannelGoodsPriceBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * The channel price of one spec (item_id is the spec id).
     */
    public static class ResultBean {
        private int item_id;
        /**
         * The price is kept as the server's text, so callers format or parse it themselves. A
         * missing price stays null.
         */
        private String price;

        public int getItem_id() {
            return item_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
