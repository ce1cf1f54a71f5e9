package com.cm.shop.mine.bean;

public class AfterDetailsBean {

    public static class ResultBean {

        public static class OrderGoodsBean {
        }
    }
}
