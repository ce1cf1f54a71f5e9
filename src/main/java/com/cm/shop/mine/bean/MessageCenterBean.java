package com.cm.shop.mine.bean;

public class MessageCenterBean {

    public static class MessageBean {
    }

    public static class NoticeMessageBean {
    }
}
