package com.cm.shop.mine.bean;

public class OrderCenterBean {

    public static class OrderListBean {

        public static class DataBean {

            public static class OrderGoodsBean {
            }
        }
    }
}
