package com.cm.shop.mine.bean;

public class FootPrintBean {

    public static class VisitListBean {

        public static class DataBean {

            public static class GoodsBean {
            }
        }
    }
}
