package com.cm.shop.mine.bean;

public class MyFansOrFocusBean {

    public static class FansBean {
    }
}
