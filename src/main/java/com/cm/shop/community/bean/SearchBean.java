/*
 * Wraps the hot-keyword list; each entry is a HotSearchBean holding one keyword string, and the
 * list is null until set.
 */
package com.cm.shop.community.bean;

import java.util.List;

/**
 * Response of goods/history/hotSearch: the hot search keywords, in "hotSearch".
 */
public class SearchBean {
    private List<HotSearchBean> hotSearch;

    public List<HotSearchBean> getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(List<HotSearchBean> hotSearch) {
        this.hotSearch = hotSearch;
    }

    /**
     * One hot keyword.
     */
    public static class HotSearchBean {
        /**
         * Keyword text as received, stored without checks; null when absent.
         */
        private String keywords;

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }
    }
}
