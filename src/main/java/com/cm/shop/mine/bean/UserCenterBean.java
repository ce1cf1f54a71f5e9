package com.cm.shop.mine.bean;

public class UserCenterBean {

    public static class UserInfoBean {
    }
}
