package com.cm.shop.mine.bean;

public class FlashSaleListBean {

    public static class DataBean {
    }

    public static class FlashSaleListInfo {

        public static class DataBean {
        }
    }
}
