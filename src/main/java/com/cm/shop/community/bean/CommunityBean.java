/*
 * Gson maps one page of the post feed, or of a search, into this bean. It holds the page count and
 * the list of DynamicBean posts, whose item type defaults to a post card.
 */
package com.cm.shop.community.bean;

import java.util.List;

/**
 * Response of api/dynamic/dynamicList and api/dynamic/searchDynamic: one page of posts and the
 * number of pages.
 */
public class CommunityBean {
    /**
     * Total number of pages; 0 when the key is missing.
     */
    private int total_page;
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
}
