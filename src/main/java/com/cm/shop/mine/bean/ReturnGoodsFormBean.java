package com.cm.shop.mine.bean;

public class ReturnGoodsFormBean {

    public static class ReturnGoodsDataBean {

        public static class ReturnGoodsBean {
        }
    }
}
