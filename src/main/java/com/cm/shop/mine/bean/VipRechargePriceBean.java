/*
 * Holds a recharge name and a price, both as strings with getters and setters. No parsing happens
 * here, so the price text is kept exactly as it was set.
 */
package com.cm.shop.mine.bean;

public class VipRechargePriceBean {

    private String vip_recharge_name;
    private String vip_recharge_price;

    public String getVip_recharge_name() {
        return vip_recharge_name;
    }

    public void setVip_recharge_name(String vip_recharge_name) {
        this.vip_recharge_name = vip_recharge_name;
    }

    public String getVip_recharge_price() {
        return vip_recharge_price;
    }

    public void setVip_recharge_price(String vip_recharge_price) {
        this.vip_recharge_price = vip_recharge_price;
    }
}
