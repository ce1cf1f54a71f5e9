/*
 * Holds an authorization string and an int exp, with getters and setters and no checks on either
 * value.
 */
package com.cm.shop.mine.bean;

public class RefreshToken {

    private String authorization;
    private int exp;

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }
}
