package com.cm.shop.mine.bean;

public class MyIncomeListBean {

    public static class ResultBean {
    }
}
