package com.cm.shop.mine.bean;

public class OrderDetailBean {

    public static class OrderInfoBean {

        public static class FollwBean {
        }

        public static class FoundBean {
        }

        public static class OrderGoodsBean {

            public static class ReturnGoodsBean {
            }
        }

        public static class PresellBean {
        }
    }
}
