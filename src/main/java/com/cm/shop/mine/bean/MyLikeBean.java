/*
 * Holds one page of posts as DynamicBean rows from the community package, with total_page as the
 * page count; the same shape serves both the liked posts and the guessed posts.
 */
package com.cm.shop.mine.bean;

import com.cm.shop.community.bean.DynamicBean;

import java.util.List;

/**
 * Response of api/dynamic/myUpDynamicList (posts the user liked) and of the guess-you-like posts:
 * one page of posts.
 */
public class MyLikeBean {
    private List<DynamicBean> dynamic;
    private int total_page;

    public List<DynamicBean> getDynamic() {
        return dynamic;
    }

    public void setDynamic(List<DynamicBean> dynamic) {
        this.dynamic = dynamic;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
