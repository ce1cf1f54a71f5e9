/*
 * Holds only the numeric id of the service account, which stays 0 until set.
 */
package com.cm.shop.mine.bean;

/**
 * Response of customer_service/get_customer_info: the customer-service account the chat talks to.
 */
public class CustomerBean {
    /**
     * Id of the service account; chat messages are sent to it as receiver id.
     */
    private int user_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
