package com.cm.shop.mine.bean;

public class MyPickUpCardBean {

    public static class ResultBean {

        public static class OrderGoodsBean {
        }
    }
}
