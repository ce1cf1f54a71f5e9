package com.cm.shop.mine.bean;

public class MessageListBean {

    public static class MessageBean {
    }
}
