/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.config;

/**
 * The look of the one-tap login page. The app builds it with the defaults
 * (new OneLoginThemeConfig.Builder().build()); the only setting kept is the page title.
 */
public class OneLoginThemeConfig {

    private final String title;

    private OneLoginThemeConfig(Builder builder) {
        this.title = builder.title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Builds a theme; every setting starts at its default.
     */
    public static class Builder {

        private String title = "一键登录";

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig(this);
        }
    }
}
