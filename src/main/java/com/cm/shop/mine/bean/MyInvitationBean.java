package com.cm.shop.mine.bean;

public class MyInvitationBean {

    public static class ResultBean {

        public static class UserBean {
        }
    }
}
