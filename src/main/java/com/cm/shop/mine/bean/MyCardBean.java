package com.cm.shop.mine.bean;

public class MyCardBean {

    public static class ResultBean {
    }
}
