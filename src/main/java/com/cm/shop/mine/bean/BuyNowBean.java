package com.cm.shop.mine.bean;

public class BuyNowBean {

    public static class CartListBean {

        public static class GoodsSpecBean {
        }
    }

    public static class CartUsableCouponListBean {
    }

    public static class FreightInfoBean {
    }
}
