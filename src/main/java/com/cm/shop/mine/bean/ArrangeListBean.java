/*
 * Holds one page of bookings and the page count. The server splits each ArrangedServiceBean's
 * booked time into year, month-day and hour-minute text. The list can therefore show the pieces
 * without any date parsing.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of api/shop/arrangeList: one page of the user's shop bookings (current or past).
 */
public class ArrangeListBean {
    /**
     * Null when the key is missing and empty when the page holds no bookings; check both before
     * binding rows.
     */
    private List<ArrangedServiceBean> arranged_service;
    /**
     * Total pages as sent, 0 when missing; comparing it with the loaded page tells whether more
     * remain, e.g. page 2 of 3 leaves one more.
     */
    private int total_page;

    public List<ArrangedServiceBean> getArranged_service() {
        return arranged_service;
    }

    public void setArranged_service(List<ArrangedServiceBean> arranged_service) {
        this.arranged_service = arranged_service;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    /**
     * One booking.
     */
    public static class ArrangedServiceBean {
        /**
         * Booking id, opens MySubscribeDetailActivity.
         */
        private int id;
        private String service_name;
        private String shop_name;
        private String shop_name_en;
        private String shop_main_img;
        /**
         * Year of the booked time, as shown.
         */
        private String arrange_date_y;
        /**
         * Month and day, as shown.
         */
        private String arrange_date_md;
        /**
         * Hour and minute, as shown.
         */
        private String arrange_date_hi;

        /**
         * 0 when the key is missing.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_name_en() {
            return shop_name_en;
        }

        public void setShop_name_en(String shop_name_en) {
            this.shop_name_en = shop_name_en;
        }

        /**
         * Image text for the row's shop picture; null when missing.
         */
        public String getShop_main_img() {
            return shop_main_img;
        }

        public void setShop_main_img(String shop_main_img) {
            this.shop_main_img = shop_main_img;
        }

        /**
         * The three date parts are returned as sent and kept apart; joining them needs separators
         * added, or the year runs straight into the month and day.
         */
        public String getArrange_date_y() {
            return arrange_date_y;
        }

        public void setArrange_date_y(String arrange_date_y) {
            this.arrange_date_y = arrange_date_y;
        }

        public String getArrange_date_md() {
            return arrange_date_md;
        }

        public void setArrange_date_md(String arrange_date_md) {
            this.arrange_date_md = arrange_date_md;
        }

        public String getArrange_date_hi() {
            return arrange_date_hi;
        }

        public void setArrange_date_hi(String arrange_date_hi) {
            this.arrange_date_hi = arrange_date_hi;
        }
    }
}
