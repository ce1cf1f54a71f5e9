/*
 * Holds one page of the message list as it arrives in the response: the outer object carries the
 * page's rows and a page count, and each nested MessageBean is one row whose type field decides
 * how it is shown. Every member is a plain field with a getter and setter and no logic, so a fresh
 * instance has null lists and strings and 0 for every int until set.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of api/user/messageList: one page of messages of one kind (new fans, likes or comments).
 */
public class MessageListBean {
    /**
     * Null until set, so a caller that loops over the rows must tell a null list apart from an
     * empty page.
     */
    private List<MessageBean> message;
    /**
     * Page count for the current kind of message; it reads 0 until set.
     */
    private int total_page;

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    /**
     * One message.
     */
    public static class MessageBean {
        /**
         * 1 fans, 2 likes, 3 comments (MyMessageListActivity.FANS, PRAISE, COMMENT).
         */
        private int type;
        /**
         * The user who caused it.
         */
        private int from_u_id;
        private String username;
        private String head_pic;
        /**
         * What happened, e.g. "关注了你".
         */
        private String message;
        /**
         * The comment text, for comments.
         */
        private String content;
        /**
         * Kept as the text that was sent and never parsed here, so any formatting of the time is
         * left to the code that shows it.
         */
        private String send_time;
        /**
         * The post it concerns.
         */
        private int aim_id;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getFrom_u_id() {
            return from_u_id;
        }

        public void setFrom_u_id(int from_u_id) {
            this.from_u_id = from_u_id;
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

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public int getAim_id() {
            return aim_id;
        }

        public void setAim_id(int aim_id) {
            this.aim_id = aim_id;
        }
    }
}
