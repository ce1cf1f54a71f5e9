package com.cm.shop.mine.bean;

public class ShoppingBagBean {

    public static class CartListBean {

        public static class GoodsBean {
        }
    }
}
