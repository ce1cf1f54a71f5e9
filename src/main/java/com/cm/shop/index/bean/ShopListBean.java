/*
 * Models one page of the store list together with how to frame it on a map. The root holds
 * total_page, the page's ShopBean list and one ExtBean. Each ShopBean is a store whose shop_type,
 * position and detail_url decide how it is drawn and what tapping it opens. ExtBean gives a single
 * centre and zoom for the whole page. Numbers that arrive as text stay text here, so callers parse
 * them.
 */
package com.cm.shop.index.bean;

import java.util.List;

/**
 * Response of api/shop/shopList: one page of stores and the map centre and zoom to show them at.
 */
public class ShopListBean {
    /**
     * Total pages as sent; 0 when the key is missing.
     */
    private int total_page;
    /**
     * Null when the key is missing and empty when the page has no stores.
     */
    private List<ShopBean> shop;
    /**
     * One ExtBean for the page, not one per store; null when the response omits it.
     */
    private ExtBean ext;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<ShopBean> getShop() {
        return shop;
    }

    public void setShop(List<ShopBean> shop) {
        this.shop = shop;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    /**
     * One store. latitude and longitude are decimal text; shop_type 2 is a pop-up store, others
     * are own stores. detail_url, when set, opens a web page instead of the store page.
     */
    public static class ShopBean {
        private int id;
        private String shop_name;
        private String shop_name_en;
        private String shop_main_img;
        private String shop_phone;
        private String shop_address;
        /**
         * Only the value 2 marks a pop-up store, so any other value, including 0 from a missing
         * key, counts as an own store.
         */
        private int shop_type;
        /**
         * Decimal text like the map centre; parse it with Double.parseDouble before placing a
         * marker, since that call throws on null.
         */
        private String latitude;
        private String longitude;
        /**
         * Null when the key is missing, which counts as not set, so the store page opens.
         */
        private String detail_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_name_en() {
            return shop_name_en;
        }

        public void setShop_name_en(String shop_name_en) {
            this.shop_name_en = shop_name_en;
        }

        public String getShop_main_img() {
            return shop_main_img;
        }

        public void setShop_main_img(String shop_main_img) {
            this.shop_main_img = shop_main_img;
        }

        public String getShop_phone() {
            return shop_phone;
        }

        public void setShop_phone(String shop_phone) {
            this.shop_phone = shop_phone;
        }

        public String getShop_address() {
            return shop_address;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }

        public int getShop_type() {
            return shop_type;
        }

        public void setShop_type(int shop_type) {
            this.shop_type = shop_type;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }
    }

    /**
     * Map centre (decimal text) and zoom level ("times", integer text).
     */
    public static class ExtBean {
        private String latitude;
        private String longitude;
        /**
         * Zoom as integer text, e.g. "14"; Integer.parseInt("14") gives 14, while text such as
         * "14.5" or null throws.
         */
        private String times;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }
    }
}
