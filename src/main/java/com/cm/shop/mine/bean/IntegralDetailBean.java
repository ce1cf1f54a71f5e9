package com.cm.shop.mine.bean;

public class IntegralDetailBean {

    public static class ResultBean {
    }
}
