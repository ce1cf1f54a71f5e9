package com.cm.shop.mine.bean;

public class MemberVipBean {

    public static class VipInfoBean {
    }

    public static class VipTypeBean {
    }
}
