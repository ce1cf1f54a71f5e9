/*
 * Holds the message centre: unread counts per kind under message and the shop's notices under
 * notice_message. Two endpoints fill the same class, so whichever part a response lacks stays
 * null.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of api/user/messageCenter (unread counts and notices) and of api/user/noticeMessage (the
 * notices).
 */
public class MessageCenterBean {
    /**
     * Null until set, so a response that holds only notices leaves it null.
     */
    private MessageBean message;
    /**
     * The list itself is returned, not a copy, and it is null if never set.
     */
    private List<NoticeMessageBean> notice_message;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public List<NoticeMessageBean> getNotice_message() {
        return notice_message;
    }

    public void setNotice_message(List<NoticeMessageBean> notice_message) {
        this.notice_message = notice_message;
    }

    /**
     * Unread counts per kind.
     */
    public static class MessageBean {
        /**
         * The three counts are separate ints that stay 0 when never set; a combined figure such as
         * 2 + 3 + 1 = 6 has to be added up by the reader.
         */
        private int up_msg_count;
        private int fans_msg_count;
        private int comment_msg_count;

        public int getUp_msg_count() {
            return up_msg_count;
        }

        public void setUp_msg_count(int up_msg_count) {
            this.up_msg_count = up_msg_count;
        }

        public int getFans_msg_count() {
            return fans_msg_count;
        }

        public void setFans_msg_count(int fans_msg_count) {
            this.fans_msg_count = fans_msg_count;
        }

        public int getComment_msg_count() {
            return comment_msg_count;
        }

        public void setComment_msg_count(int comment_msg_count) {
            this.comment_msg_count = comment_msg_count;
        }
    }

    /**
     * One notice of the shop.
     */
    public static class NoticeMessageBean {
        private String message_title;
        private String message_content;
        /**
         * Send time kept as text, in whatever form the response gives it.
         */
        private String send_time;
        /**
         * Where a tap leads (see MatchingUrlUtils).
         */
        private String message_url;

        public String getMessage_title() {
            return message_title;
        }

        public void setMessage_title(String message_title) {
            this.message_title = message_title;
        }

        public String getMessage_content() {
            return message_content;
        }

        public void setMessage_content(String message_content) {
            this.message_content = message_content;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public String getMessage_url() {
            return message_url;
        }

        public void setMessage_url(String message_url) {
            this.message_url = message_url;
        }
    }
}
