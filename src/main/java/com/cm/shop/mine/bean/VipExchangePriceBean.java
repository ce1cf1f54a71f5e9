/*
 * Holds a clerk_id int plus name and price strings. The price stays a string, so any arithmetic on
 * it needs parsing by the caller.
 */
package com.cm.shop.mine.bean;

public class VipExchangePriceBean {
    /**
     * Primitive int, so it reads as 0 when never set, never null.
     */
    private int clerk_id;
    private String vip_exchange_name;
    private String vip_exchange_price;

    public String getVip_exchange_name() {
        return vip_exchange_name;
    }

    public void setVip_exchange_name(String vip_exchange_name) {
        this.vip_exchange_name = vip_exchange_name;
    }

    public String getVip_exchange_price() {
        return vip_exchange_price;
    }

    public void setVip_exchange_price(String vip_exchange_price) {
        this.vip_exchange_price = vip_exchange_price;
    }

    public int getClerk_id() {
        return clerk_id;
    }

    public void setClerk_id(int clerk_id) {
        this.clerk_id = clerk_id;
    }
}
