package com.cm.shop.mine.bean;

public class OrderBtnBean {

    public static class OrderBtnGoodsBean {
    }
}
