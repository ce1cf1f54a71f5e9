/*
 * Holds one pushed chat message. content is read according to type, send_user_type tells which
 * side of the chat the message belongs to, and admin_user gives the avatar of the service account.
 */
package com.cm.shop.mine.chatsocket;

/**
 * A chat message pushed by the socket, read from the decrypted "data" of a ChatSendSocketData.
 */
public class ChatResponseBean {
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
     * The service account that sent it.
     */
    private AdminUserBean admin_user;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The value is in seconds, so multiply by 1000 for Java's millisecond time: 1600000000 becomes
     * 1600000000000.
     */
    public long getSend_time_stamp() {
        return send_time_stamp;
    }

    public void setSend_time_stamp(long send_time_stamp) {
        this.send_time_stamp = send_time_stamp;
    }

    /**
     * Reads 0 when unset, which matches neither side.
     */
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
     * Null when the message carries no admin_user, so check for null before calling getUser_img.
     */
    public AdminUserBean getAdmin_user() {
        return admin_user;
    }

    public void setAdmin_user(AdminUserBean admin_user) {
        this.admin_user = admin_user;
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
