/*
 * Holds a page of point changes in result and the paging under meta, reached through
 * getMeta().getPagination().getLast_page(), where each step can be null. Each change is three
 * strings: the reason, the signed amount as shown, and the creation time.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of integral/integral/user_detail: one page of the changes of the user's points.
 */
public class IntegralDetailBean {
    /**
     * Null until set; check it and its pagination before reading last_page.
     */
    private MetaBean meta;
    /**
     * The list itself is returned, not a copy, and it is null if never set.
     */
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

        /**
         * With last_page 5, pages 1 to 5 exist; the value stays 0 when never set.
         */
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
     * One change of points.
     */
    public static class ResultBean {
        /**
         * What the points were for.
         */
        private String change_desc;
        /**
         * The change as shown, e.g. "+100".
         */
        private String points;
        /**
         * Creation time kept as text, in whatever form the response gives it.
         */
        private String created_at;

        public String getChange_desc() {
            return change_desc;
        }

        public void setChange_desc(String change_desc) {
            this.change_desc = change_desc;
        }

        /**
         * Returns the text with its sign, so "+100" needs parsing before any sum; Integer.parseInt
         * accepts a leading plus.
         */
        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
