/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.request;

import com.geetest.onelogin.model.RequestParams;
import com.geetest.onelogin.utils.HttpUtils;
import com.geetest.onelogin.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads one named event of a login attempt to the login server (see EventSubmitter).
 */
final class EventTask implements Runnable {

    private final String event;
    private final RequestParams params;

    EventTask(String event, RequestParams params) {
        this.event = event;
        this.params = params;
    }

    @Override
    public void run() {
        JSONObject body = new JSONObject();
        try {
            body.put("process_id", params.getProcessId());
            body.put("app_id", params.getCustomId());
            body.put("event", event);
            body.put("client_time", ReportHelper.formatTime(System.currentTimeMillis()));
        } catch (JSONException ignored) {
        }
        LogUtils.debug("event " + event + " returned: " + HttpUtils.post(params.getApiServer() + "/event", body, params.getSdkTimeout()));
    }
}
