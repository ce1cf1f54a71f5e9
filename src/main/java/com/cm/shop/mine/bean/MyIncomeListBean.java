/*
 * Holds one page of earnings rows with the last page number under meta.pagination. Each ResultBean
 * names the invited user the earning came from and the points earned; time, kind and points are
 * all kept as text from the response, so nothing is computed here.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of auth/income/income_list: one page of the user's earnings (points from invited users).
 */
public class MyIncomeListBean {
    /**
     * Null until set.
     */
    private MetaBean meta;
    private List<ResultBean> result;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Paging data of the page.
     */
    public static class MetaBean {
        private PaginationBean pagination;

        public PaginationBean getPagination() {
            return pagination;
        }

        public void setPagination(PaginationBean pagination) {
            this.pagination = pagination;
        }

        public static class PaginationBean {
            private int last_page;

            public int getLast_page() {
                return last_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }
        }
    }

    /**
     * One earning.
     */
    public static class ResultBean {
        /**
         * The user it came from.
         */
        private int user_id;
        /**
         * Name and avatar of the user the earning came from, shown with the row.
         */
        private String username;
        private String head_pic;
        /**
         * Kind of earning as shown.
         */
        private String change_type;
        /**
         * Kept as text, so this class neither sorts nor formats by time.
         */
        private String change_time;
        /**
         * Points earned.
         */
        private String pay_points;

        /**
         * The id of the source user as an int; it reads 0 when unset.
         */
        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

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

        public String getChange_type() {
            return change_type;
        }

        public void setChange_type(String change_type) {
            this.change_type = change_type;
        }

        public String getChange_time() {
            return change_time;
        }

        public void setChange_time(String change_time) {
            this.change_time = change_time;
        }

        /**
         * Returned as a String, so adding up the points of several rows means parsing each one
         * first: "5" and "10" give 15, while joining the strings would give "510".
         */
        public String getPay_points() {
            return pay_points;
        }

        public void setPay_points(String pay_points) {
            this.pay_points = pay_points;
        }
    }
}
