/*
 * Holds the two values every login route yields. LoginTransitActivity reads both right after its
 * login call and hands them together to LoginUtils.saveAuthorizationAndExp.
 */
package com.cm.shop.mine.bean;

/**
 * Login answer (SMS login, WeChat login, one-tap login, bind mobile): the access token and its
 * lifetime.
 */
public class TokenBean {
    /**
     * Token sent as Authorization on later calls.
     */
    private String access_token;
    /**
     * Expiry of the token, kept with it by LoginUtils.saveAuthorizationAndExp.
     */
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * Returns 0 when the answer lacks the value.
     */
    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }
}
