package com.cm.shop.mine.bean;

public class CheckClerkBean {

    public static class GoodsListBean {
    }
}
