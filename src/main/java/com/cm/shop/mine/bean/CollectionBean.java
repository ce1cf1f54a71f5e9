package com.cm.shop.mine.bean;

public class CollectionBean {

    public static class CollectedGoodsBean {

        public static class DataBean {
        }
    }
}
