/*
 * Holds one store read straight from an array element with no wrapper, so the response is read as
 * a list of these.
 */
package com.cm.shop.index.bean;

/**
 * One entry of the api/shop/getShopByCityAndService array: a store of the chosen city offering the
 * chosen service.
 */
public class ShopByCityAndServiceBean {
    /**
     * Store id; 0 when the element lacks it.
     */
    private int id;
    private String shop_name;
    private String shop_address;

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

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }
}
