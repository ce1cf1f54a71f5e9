package com.cm.shop.mine.bean;

public class MySkinTestBean {

    public static class ResultBean {
    }
}
