/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.model;

/**
 * The state of one one-tap login attempt: the app id, the operator, the ids that sign the
 * requests, the timing values that are reported, and the flags that say whether a final result
 * has already been delivered.
 */
public class RequestParams {

    private String customId;
    private String operator = "";
    private String processId;
    private String random;
    /**
     * Empty by default: no login server is configured here, so the HTTP helper sends nothing.
     */
    private String apiServer = "";
    private int sdkTimeout = 8000;
    private long preGetTokenTime;
    private long requestTokenTime;
    private int expireTime;
    private String tokenId;
    private String tokenKey;
    private boolean preTokenSuccess;
    /**
     * True once a final result (success, failure or timeout) has been delivered.
     */
    private boolean state;
    private boolean timeout;

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator == null ? "" : operator;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getApiServer() {
        return apiServer;
    }

    public void setApiServer(String apiServer) {
        this.apiServer = apiServer == null ? "" : apiServer;
    }

    /**
     * @return the time limit of one attempt in milliseconds
     */
    public int getSdkTimeout() {
        return sdkTimeout;
    }

    public void setSdkTimeout(int sdkTimeout) {
        this.sdkTimeout = sdkTimeout;
    }

    public long getPreGetTokenTime() {
        return preGetTokenTime;
    }

    public void setPreGetTokenTime(long preGetTokenTime) {
        this.preGetTokenTime = preGetTokenTime;
    }

    public long getRequestTokenTime() {
        return requestTokenTime;
    }

    public void setRequestTokenTime(long requestTokenTime) {
        this.requestTokenTime = requestTokenTime;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public boolean isPreTokenSuccess() {
        return preTokenSuccess;
    }

    public void setPreTokenSuccess(boolean preTokenSuccess) {
        this.preTokenSuccess = preTokenSuccess;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
    }
}
