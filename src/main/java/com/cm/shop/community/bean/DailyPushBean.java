/*
 * Gson maps one page of the official daily-push list into this bean. The posts use a smaller
 * nested DynamicBean with a title, pictures, time and view count. Note that this nested
 * DynamicBean is a different class from the feed's community.bean.DynamicBean.
 */
package com.cm.shop.community.bean;

import java.util.List;

/**
 * Response of api/dynamic/moreOfficial (每日一推): one page of official posts and the number of
 * pages.
 */
public class DailyPushBean {
    /**
     * Number of pages; 0 when the key is missing.
     */
    private int total_page;
    /**
     * Posts on this page in server order; null when absent.
     */
    private List<DynamicBean> dynamic;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<DynamicBean> getDynamic() {
        return dynamic;
    }

    public void setDynamic(List<DynamicBean> dynamic) {
        this.dynamic = dynamic;
    }

    /**
     * One official post: dynamic_img may hold several comma-separated picture URLs.
     */
    public static class DynamicBean {
        private int id;
        private String dynamic_title;
        /**
         * Comma-separated addresses: splitting "a.jpg,b.jpg" on "," gives two pictures. Null or
         * empty means no picture.
         */
        private String dynamic_img;
        private String created_at;
        /**
         * View count as sent; 0 when missing.
         */
        private int view_times;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDynamic_title() {
            return dynamic_title;
        }

        public void setDynamic_title(String dynamic_title) {
            this.dynamic_title = dynamic_title;
        }

        public String getDynamic_img() {
            return dynamic_img;
        }

        public void setDynamic_img(String dynamic_img) {
            this.dynamic_img = dynamic_img;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getView_times() {
            return view_times;
        }

        public void setView_times(int view_times) {
            this.view_times = view_times;
        }
    }
}
