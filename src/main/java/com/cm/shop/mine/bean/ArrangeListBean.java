package com.cm.shop.mine.bean;

public class ArrangeListBean {

    public static class ArrangedServiceBean {
    }
}
