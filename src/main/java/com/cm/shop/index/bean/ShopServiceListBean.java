/*
 * Holds one service read from an array element: id identifies it and service_name is its display
 * text, left at 0 and null when missing.
 */
package com.cm.shop.index.bean;

/**
 * One entry of the api/shop/shopServiceList array: a service a store can be booked for.
 */
public class ShopServiceListBean {
    private int id;
    private String service_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }
}
