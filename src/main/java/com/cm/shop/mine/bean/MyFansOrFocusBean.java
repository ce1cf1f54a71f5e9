/*
 * Holds one page of either the fans list or the follow list, since both responses share this
 * shape; total_page gives the page count and each FansBean is one user row. Which id field holds
 * the user depends on which list was asked for.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of api/dynamic/myFans and api/dynamic/myFocus: one page of the user's fans or of the
 * users they follow.
 */
public class MyFansOrFocusBean {
    private List<FansBean> fans;
    /**
     * Reads 0 until set.
     */
    private int total_page;

    public List<FansBean> getFans() {
        return fans;
    }

    public void setFans(List<FansBean> fans) {
        this.fans = fans;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    /**
     * One user of the list.
     */
    public static class FansBean {
        /**
         * Id of the fan (in the fans list).
         */
        private int fans_id;
        /**
         * Id of the followed user (in the follow list).
         */
        private int user_id;
        private String username;
        private String head_pic;
        /**
         * 1 not followed back (button "关注"), 2 following each other.
         */
        private int status;

        /**
         * Read for the fans list; in the follow list it reads 0 when unset, so the caller must
         * know which list it loaded.
         */
        public int getFans_id() {
            return fans_id;
        }

        public void setFans_id(int fans_id) {
            this.fans_id = fans_id;
        }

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

        /**
         * Any value other than 1 or 2, including 0 when unset, is outside the two described
         * states.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
