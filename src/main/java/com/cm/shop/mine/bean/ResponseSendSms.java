/*
 * Holds one mobile_key string, exposed only through a getter and a setter.
 */
package com.cm.shop.mine.bean;

public class ResponseSendSms {

    private String mobile_key;

    public String getMobile_key() {
        return mobile_key;
    }

    public void setMobile_key(String mobile_key) {
        this.mobile_key = mobile_key;
    }
}
