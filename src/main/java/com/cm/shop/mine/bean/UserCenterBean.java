/*
 * Holds a user's page in three parts: the user header (UserInfoBean), one page of DynamicBean
 * posts, and total_page for paging. UserInfoBean carries display text, three counters and a follow
 * flag. Getters return the stored references, so the post list is shared with whoever reads it.
 */
package com.cm.shop.mine.bean;

import com.cm.shop.community.bean.DynamicBean;

import java.util.List;

/**
 * Response of api/dynamic/userDynamicList: a user's page (their data and one page of their posts).
 */
public class UserCenterBean {
    private List<DynamicBean> dynamic;
    /**
     * The number of post pages; it reads 0 when the response omits it.
     */
    private int total_page;
    private UserInfoBean user_info;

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

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * The user shown at the top of the page.
     */
    public static class UserInfoBean {
        private String username;
        private String head_pic;
        /**
         * fans_sum, focus_sum and like_sum are plain ints that nothing here adjusts. A follow made
         * on the page therefore changes them only through a new response or a call to a setter
         * such as setFans_sum.
         */
        private int fans_sum;
        private int focus_sum;
        private int like_sum;
        /**
         * 1 when the viewer follows this user.
         */
        private int focus_status;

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

        public int getFans_sum() {
            return fans_sum;
        }

        public void setFans_sum(int fans_sum) {
            this.fans_sum = fans_sum;
        }

        public int getFocus_sum() {
            return focus_sum;
        }

        public void setFocus_sum(int focus_sum) {
            this.focus_sum = focus_sum;
        }

        public int getLike_sum() {
            return like_sum;
        }

        public void setLike_sum(int like_sum) {
            this.like_sum = like_sum;
        }

        /**
         * Only 1 means followed; 0, the unset default, means not followed.
         */
        public int getFocus_status() {
            return focus_status;
        }

        public void setFocus_status(int focus_status) {
            this.focus_status = focus_status;
        }
    }
}
