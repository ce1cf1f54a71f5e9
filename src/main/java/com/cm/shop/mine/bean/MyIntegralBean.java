package com.cm.shop.mine.bean;

public class MyIntegralBean {

    public static class GoodsListBean {

        public static class DataBean {
        }
    }
}
