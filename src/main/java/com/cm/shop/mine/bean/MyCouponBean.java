package com.cm.shop.mine.bean;

public class MyCouponBean {

    public static class ResultBean {
    }
}
