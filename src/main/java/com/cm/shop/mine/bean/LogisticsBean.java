package com.cm.shop.mine.bean;

public class LogisticsBean {

    public static class ResultBean {

        public static class RouteBean {
        }
    }
}
