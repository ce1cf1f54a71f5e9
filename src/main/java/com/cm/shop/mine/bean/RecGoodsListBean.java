package com.cm.shop.mine.bean;

public class RecGoodsListBean {

    public static class GoodsListBean {
    }
}
