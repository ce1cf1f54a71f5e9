/*
 * Holds the fields of one store's detail page as strings straight from the response, with no
 * parsing or checking. Each image field is kept as the text the server sends for that picture. The
 * position also stays as decimal text, so any map or navigation use must first parse latitude and
 * longitude into numbers. Every field is null when its key is missing.
 */
package com.cm.shop.index.bean;

/**
 * Response of api/shop/shopDetail: one store with its images, contacts and position (decimal text).
 */
public class ShopDetailBean {
    private String shop_name;
    private String shop_name_en;
    private String shop_phone;
    private String shop_address;
    private String shop_desc;
    /**
     * Main image, logo, detail image and map image each hold the sent text; nothing here checks
     * that they are set.
     */
    private String shop_main_img;
    private String shop_logo;
    private String shop_detail_img;
    private String map_img;
    /**
     * Decimal text, e.g. "31.23"; Double.parseDouble turns it into 31.23 but throws on null or
     * non-numeric text, so guard before parsing.
     */
    private String latitude;
    private String longitude;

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

    public String getShop_desc() {
        return shop_desc;
    }

    public void setShop_desc(String shop_desc) {
        this.shop_desc = shop_desc;
    }

    public String getShop_main_img() {
        return shop_main_img;
    }

    public void setShop_main_img(String shop_main_img) {
        this.shop_main_img = shop_main_img;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_detail_img() {
        return shop_detail_img;
    }

    public void setShop_detail_img(String shop_detail_img) {
        this.shop_detail_img = shop_detail_img;
    }

    public String getMap_img() {
        return map_img;
    }

    public void setMap_img(String map_img) {
        this.map_img = map_img;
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
}
