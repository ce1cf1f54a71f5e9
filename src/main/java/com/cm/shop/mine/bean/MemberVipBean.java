/*
 * Holds the member centre in two parts: vip_info with the user's name, avatar, VIP flag and expiry
 * text, and vip_type listing the plans with title, description, price and type. The select flag on
 * each plan is device state that the response never fills.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of auth/vip/vip_center: the user's membership and the membership plans on sale.
 */
public class MemberVipBean {
    /**
     * Null until set; check it before reading the user's details.
     */
    private VipInfoBean vip_info;
    /**
     * The list itself is returned, not a copy, so select flags set through it stay on these beans.
     */
    private List<VipTypeBean> vip_type;

    public VipInfoBean getVip_info() {
        return vip_info;
    }

    public void setVip_info(VipInfoBean vip_info) {
        this.vip_info = vip_info;
    }

    public List<VipTypeBean> getVip_type() {
        return vip_type;
    }

    public void setVip_type(List<VipTypeBean> vip_type) {
        this.vip_type = vip_type;
    }

    /**
     * The user as the member centre shows them.
     */
    public static class VipInfoBean {
        private String username;
        private String head_pic;
        /**
         * False when never set; the getter is named isIs_vip because the field name itself begins
         * with "is".
         */
        private boolean is_vip;
        /**
         * VIP expiry date as shown.
         */
        private String vip_date_time;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public boolean isIs_vip() {
            return is_vip;
        }

        public void setIs_vip(boolean is_vip) {
            this.is_vip = is_vip;
        }

        public String getVip_date_time() {
            return vip_date_time;
        }

        public void setVip_date_time(String vip_date_time) {
            this.vip_date_time = vip_date_time;
        }
    }

    /**
     * One membership plan (e.g. a year, a month).
     */
    public static class VipTypeBean {
        /**
         * Plan type, sent as buy_type when buying.
         */
        private int vip_type;
        private String title;
        private String content;
        /**
         * Price as text; parse it before any arithmetic.
         */
        private String price;
        /**
         * Marked on the device; the first plan starts selected.
         */
        private boolean select;

        /**
         * Returns the plan type; the outer class also has a field named vip_type, which holds the
         * list of plans.
         */
        public int getVip_type() {
            return vip_type;
        }

        public void setVip_type(int vip_type) {
            this.vip_type = vip_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Nothing here clears the flags of the other plans, so keeping a single selection is up to
         * the caller.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
