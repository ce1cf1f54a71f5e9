/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.core;

/**
 * Process-wide settings of the one-tap login.
 */
public class SdkSettings {

    private static final SdkSettings INSTANCE = new SdkSettings();

    private volatile boolean preTokenTypeEnabled;
    private volatile String reportId;

    private SdkSettings() {
    }

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    /**
     * @return whether pre_get_token asks for the second token type; off unless set
     */
    public boolean isPreTokenTypeEnabled() {
        return preTokenTypeEnabled;
    }

    public void setPreTokenTypeEnabled(boolean enabled) {
        this.preTokenTypeEnabled = enabled;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
