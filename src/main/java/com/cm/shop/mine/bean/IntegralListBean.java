package com.cm.shop.mine.bean;

public class IntegralListBean {

    public static class IntegralOrderListBean {

        public static class DataBean {

            public static class IntegralOrderGoodsBean {
            }
        }
    }
}
