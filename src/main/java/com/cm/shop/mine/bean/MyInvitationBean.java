/*
 * Holds one page of invited users with the last page number under meta.pagination. Each ResultBean
 * wraps its data in a nested user object, so reading a field takes two steps, such as
 * getUser().getUsername(), and a row whose user is null has nothing to show.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of auth/user/subordinates: one page of the users the user invited.
 */
public class MyInvitationBean {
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
     * One invited user.
     */
    public static class ResultBean {
        /**
         * The only field of a row; all data of the invited user sits under it.
         */
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {
            /**
             * Id, name and avatar of the invited user; the id reads 0 when unset.
             */
            private int user_id;
            private String username;
            private String head_pic;
            /**
             * Registration date as shown.
             */
            private String reg_time;
            /**
             * A real boolean, unlike the 0 or 1 int flags of the other beans here; it reads false
             * when unset.
             */
            private boolean is_vip;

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
             * Kept as text and never parsed as a date here.
             */
            public String getReg_time() {
                return reg_time;
            }

            public void setReg_time(String reg_time) {
                this.reg_time = reg_time;
            }

            /**
             * The getter name follows the bean rule for a boolean, which is "is" plus the field
             * name, so the field is_vip gives isIs_vip.
             */
            public boolean isIs_vip() {
                return is_vip;
            }

            public void setIs_vip(boolean is_vip) {
                this.is_vip = is_vip;
            }
        }
    }
}
