/*
 * Gathers what the buttons under one order need: list_type picks which buttons appear, order_id
 * and is_card feed the order actions, found_id and the share fields feed the group buy invite, and
 * goodsBean lists the goods to comment on. It is filled on the device through setters, so every
 * field stays null or 0 until a caller sets it. OrderBtnGoodsBean is Serializable so that one
 * goods line can be handed to another page.
 */
package com.cm.shop.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the buttons under an order (OrderBtnView), built on the device from an order of the order
 * list or the order detail.
 */
public class OrderBtnBean {
    /**
     * Order status key that picks the buttons, e.g. "WAITPAY".
     */
    private String list_type;
    /**
     * A String here, while each goods line keeps order_id as an int, so moving between the two
     * needs a conversion.
     */
    private String order_id;
    /**
     * 1 when the order is paid with a pick-up card.
     */
    private int is_card;
    /**
     * Group buy id, for the invite share.
     */
    private int found_id;
    /**
     * Title, text and image of the invite share, used together with found_id.
     */
    private String share_title;
    private String share_desc;
    private String share_img;
    /**
     * The goods of the order, to pick the one to comment on.
     */
    private List<OrderBtnGoodsBean> goodsBean;

    public String getList_type() {
        return list_type;
    }

    public void setList_type(String list_type) {
        this.list_type = list_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getIs_card() {
        return is_card;
    }

    public void setIs_card(int is_card) {
        this.is_card = is_card;
    }

    public int getFound_id() {
        return found_id;
    }

    public void setFound_id(int found_id) {
        this.found_id = found_id;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public List<OrderBtnGoodsBean> getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(List<OrderBtnGoodsBean> goodsBean) {
        this.goodsBean = goodsBean;
    }

    /**
     * One goods line of the order; passed to the comment page. The picker shows goods_name.
     */
    public static class OrderBtnGoodsBean implements Serializable {
        /**
         * The class has only int and String fields, all serializable, so a whole goods line can be
         * written out. No serialVersionUID is declared, so the id comes from the class shape and
         * changes whenever the fields change.
         */
        private int rec_id;
        private int order_id;
        /**
         * Goods name and spec, e.g. "Shirt Red L".
         */
        private String goods_name;
        private int goods_id;

        /**
         * The only constructor, so each goods line is made with all four values at once and no
         * no-argument form exists.
         */
        public OrderBtnGoodsBean(int rec_id, int order_id, String goods_name, int goods_id) {
            this.rec_id = rec_id;
            this.order_id = order_id;
            this.goods_name = goods_name;
            this.goods_id = goods_id;
        }

        /**
         * Returns goods_name alone, so the picker label comes from here, and a null name gives a
         * null result.
         */
        @Override
        public String toString() {
            return goods_name;
        }

        public int getRec_id() {
            return rec_id;
        }

        public void setRec_id(int rec_id) {
            this.rec_id = rec_id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }
    }
}
