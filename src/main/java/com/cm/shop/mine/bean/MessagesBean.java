/*
 * Carries one page of the chat history: meta.pagination.last_page gives the number of pages, and
 * result holds the messages of this page. Each ResultBean tells who sent it through send_user_type
 * and what it is through type, and only the matching one of user or admin_user is meant to be read
 * for the avatar. Because the page is newest first, a view that lists the oldest at the top has to
 * reverse it.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of customer_service/chats/history_messages: one page of messages, newest first, with the
 * paging data in "meta".
 */
public class MessagesBean {
    /**
     * Reaching last_page takes two steps, meta and then pagination, and either one is null if it
     * was never set.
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
     * One message of the history.
     */
    public static class ResultBean {
        /**
         * Text, or the image address when type is 3.
         */
        private String content;
        /**
         * Send time in seconds.
         */
        private long send_time_stamp;
        /**
         * 1 sent by the user, 2 sent by customer service.
         */
        private int send_user_type;
        /**
         * 1 text, 3 image.
         */
        private int type;
        /**
         * The user who sent it (send_user_type 1).
         */
        private UserBean user;
        /**
         * The service account that sent it (send_user_type 2).
         */
        private AdminUserBean admin_user;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The value is in seconds, so it must be multiplied by 1000 before it is used as
         * milliseconds; doing that in long keeps the result from overflowing, since 1,600,000,000
         * times 1000 is far above the int limit.
         */
        public long getSend_time_stamp() {
            return send_time_stamp;
        }

        public void setSend_time_stamp(long send_time_stamp) {
            this.send_time_stamp = send_time_stamp;
        }

        public int getSend_user_type() {
            return send_user_type;
        }

        public void setSend_user_type(int send_user_type) {
            this.send_user_type = send_user_type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Read when send_user_type is 1; for a message from customer service this object may be
         * null, and the avatar then comes from admin_user.
         */
        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public AdminUserBean getAdmin_user() {
            return admin_user;
        }

        public void setAdmin_user(AdminUserBean admin_user) {
            this.admin_user = admin_user;
        }

        /**
         * Holds only the avatar of the user; no other key of the user object has a field here.
         */
        public static class UserBean {
            private String head_pic;

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }
        }

        public static class AdminUserBean {
            private String user_img;

            public String getUser_img() {
                return user_img;
            }

            public void setUser_img(String user_img) {
                this.user_img = user_img;
            }
        }
    }
}
