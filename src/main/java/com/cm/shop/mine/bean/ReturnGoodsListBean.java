package com.cm.shop.mine.bean;

public class ReturnGoodsListBean {

    public static class ResultBean {

        public static class DataBean {

            public static class OrderGoodsBean {
            }
        }
    }
}
