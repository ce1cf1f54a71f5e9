/*
 * Holds one page of coupons of a single state, with the last page number reached through
 * meta.pagination. Each ResultBean keeps only what a coupon row shows, all as text, so none of its
 * values is parsed or checked here.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of goods/coupon_list/index: one page of the user's coupons of one state.
 */
public class MyCouponBean {
    private MetaBean meta;
    private List<ResultBean> result;

    /**
     * Callers reach the page count as getMeta().getPagination().getLast_page(), and a null at
     * either step stops that chain.
     */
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
     * One coupon.
     */
    public static class ResultBean {
        /**
         * All four coupon fields are Strings and stay null until set.
         */
        private String name;
        /**
         * End of validity as shown.
         */
        private String use_end_time_f;
        /**
         * Threshold of the coupon, "0" for none.
         */
        private String condition;
        /**
         * What it can be used for, as shown.
         */
        private String use_scope;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUse_end_time_f() {
            return use_end_time_f;
        }

        public void setUse_end_time_f(String use_end_time_f) {
            this.use_end_time_f = use_end_time_f;
        }

        /**
         * Because the threshold is text, a test for no threshold compares with "0" as a string,
         * and a numeric form such as "0.00" would not match that test.
         */
        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        /**
         * Shown as given; this class maps no codes to text.
         */
        public String getUse_scope() {
            return use_scope;
        }

        public void setUse_scope(String use_scope) {
            this.use_scope = use_scope;
        }
    }
}
