/*
 * Holds one page of skin tests with the last page number under meta.pagination. Each ResultBean
 * carries the test's id, year, time and score. Because the rows come newest first, rows that share
 * a test_year sit next to each other, so they can be grouped in one pass.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of auth/user_skin_test/skin_test_list: one page of the user's skin tests, newest first.
 */
public class MySkinTestBean {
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
     * One skin test.
     */
    public static class ResultBean {
        /**
         * Id of the test; its result page is historyDetail?skin_test_id=id.
         */
        private int id;
        /**
         * Year of the test, e.g. "2021"; rows are grouped by it.
         */
        private String test_year;
        /**
         * Time of the test in milliseconds.
         */
        private long test_time;
        /**
         * The score as an int; it reads 0 when unset.
         */
        private int test_score;

        /**
         * Reads 0 when unset, so a row without an id still yields a number rather than an error.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Kept as text, so two rows fall in the same group only when their text matches exactly.
         */
        public String getTest_year() {
            return test_year;
        }

        public void setTest_year(String test_year) {
            this.test_year = test_year;
        }

        /**
         * Held as a long because millisecond values pass the int limit: 1,600,000,000,000 ms is
         * far above 2,147,483,647.
         */
        public long getTest_time() {
            return test_time;
        }

        public void setTest_time(long test_time) {
            this.test_time = test_time;
        }

        public int getTest_score() {
            return test_score;
        }

        public void setTest_score(int test_score) {
            this.test_score = test_score;
        }
    }
}
