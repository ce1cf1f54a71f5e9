package com.cm.shop.mine.bean;

public class ExclusiveGoodsBean {

    public static class ResultBean {
    }
}
