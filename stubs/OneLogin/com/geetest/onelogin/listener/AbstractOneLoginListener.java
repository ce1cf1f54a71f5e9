/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.listener;

import org.json.JSONObject;

/**
 * The app's listener of a one-tap login. onResult gets every final result on the main thread:
 * "status" 200 is success; any other status is a failure that also carries "errorCode" (see
 * ErrorCode), "msg" and "metadata" (the details).
 */
public abstract class AbstractOneLoginListener {

    public abstract void onResult(JSONObject jsonObject);

    /**
     * Called when the login flow is over (the login page is closed).
     */
    public void onFinish() {
    }
}
