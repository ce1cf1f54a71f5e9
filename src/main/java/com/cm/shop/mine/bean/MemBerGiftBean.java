/*
 * Pairs an int goodIcon with a goodsName string. The only constructor takes both values, so every
 * instance is created with both; the setters can replace either one later.
 */
package com.cm.shop.mine.bean;

public class MemBerGiftBean {
    private int goodIcon;
    private String goodsName;

    public MemBerGiftBean(int goodIcon, String goodsName) {
        this.goodIcon = goodIcon;
        this.goodsName = goodsName;
    }

    public int getGoodIcon() {
        return goodIcon;
    }

    public void setGoodIcon(int goodIcon) {
        this.goodIcon = goodIcon;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
