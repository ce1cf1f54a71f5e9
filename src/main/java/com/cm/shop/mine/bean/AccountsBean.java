/*
 * Describes an account as a mobile string plus a list of OauthUsersBean entries. Each entry holds
 * tu_id, oauth and nick_name strings, and neither class has logic beyond getters and setters.
 */
package com.cm.shop.mine.bean;

import java.util.List;

public class AccountsBean {

    private String mobile;
    /**
     * Defaults to null until setOauth_users runs, so readers must handle null as well as an empty
     * list.
     */
    private List<OauthUsersBean> oauth_users;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<OauthUsersBean> getOauth_users() {
        return oauth_users;
    }

    public void setOauth_users(List<OauthUsersBean> oauth_users) {
        this.oauth_users = oauth_users;
    }

    /**
     * Static nested class, so entries can be created without an enclosing AccountsBean instance.
     */
    public static class OauthUsersBean {

        private String tu_id;
        private String oauth;
        private String nick_name;

        public String getTu_id() {
            return tu_id;
        }

        public void setTu_id(String tu_id) {
            this.tu_id = tu_id;
        }

        public String getOauth() {
            return oauth;
        }

        public void setOauth(String oauth) {
            this.oauth = oauth;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
}
