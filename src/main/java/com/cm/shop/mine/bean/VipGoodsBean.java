package com.cm.shop.mine.bean;

public class VipGoodsBean {

    public static class GoodsListBean {
    }
}
