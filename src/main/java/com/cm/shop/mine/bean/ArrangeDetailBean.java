package com.cm.shop.mine.bean;

public class ArrangeDetailBean {

    public static class ShopBean {
    }
}
