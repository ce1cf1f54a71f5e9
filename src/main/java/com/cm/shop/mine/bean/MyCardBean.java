/*
 * Holds one page of the user's cards, pick-up or VIP, with the last page number under
 * meta.pagination. Each ResultBean mixes the fields of both kinds of card, so which ones are
 * filled depends on the kind: code belongs to VIP cards and order_id to used pick-up cards. The
 * three int flags is_can_use, is_use and is_send each mean yes only at 1 and read 0 when unset.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of auth/user/my_card: one page of the user's pick-up cards or VIP cards.
 */
public class MyCardBean {
    /**
     * Null until set, and then the page count cannot be read through it.
     */
    private MetaBean meta;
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
     * One card.
     */
    public static class ResultBean {
        /**
         * Card id, passed on as the "cart_id" String extra.
         */
        private String id;
        /**
         * Exchange code of a VIP card.
         */
        private String code;
        /**
         * Order made with a used pick-up card.
         */
        private int order_id;
        /**
         * Name, image and count of the goods on the card, kept as sent for display.
         */
        private String goods_name;
        private String original_img;
        private int goods_count;
        /**
         * Validity as shown.
         */
        private String datetime;
        /**
         * 1 can still be used.
         */
        private int is_can_use;
        /**
         * 1 used.
         */
        private int is_use;
        /**
         * 1 given away.
         */
        private int is_send;

        /**
         * Returned as a String even though order_id is an int, so a caller that passes it on as
         * the cart_id extra needs no conversion.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Reads 0 when unset, so it points to an order only for a used pick-up card.
         */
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

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        public int getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(int goods_count) {
            this.goods_count = goods_count;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        /**
         * Only 1 means usable; any other value, including the default 0, does not.
         */
        public int getIs_can_use() {
            return is_can_use;
        }

        public void setIs_can_use(int is_can_use) {
            this.is_can_use = is_can_use;
        }

        public int getIs_use() {
            return is_use;
        }

        public void setIs_use(int is_use) {
            this.is_use = is_use;
        }

        public int getIs_send() {
            return is_send;
        }

        public void setIs_send(int is_send) {
            this.is_send = is_send;
        }
    }
}
