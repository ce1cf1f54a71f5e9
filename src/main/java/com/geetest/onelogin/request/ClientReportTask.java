/*
 * Builds a JSON report from a process id, a result code, caller metadata and settings read from
 * RequestParams, then posts it to the API server's clientreport_onelogin endpoint on whichever
 * thread runs it. ReportHelper.report creates and queues it, and the request and the server's
 * reply only go to the debug log.
 */
package com.geetest.onelogin.request;

import com.geetest.onelogin.model.RequestParams;
import com.geetest.onelogin.utils.HttpUtils;
import com.geetest.onelogin.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description one-click login report task
 */
final class ClientReportTask implements Runnable {

    final JSONObject metadata;
    final String processId;
    final String code;
    final RequestParams config;

    ClientReportTask(String processId, String code, JSONObject metadata, RequestParams config) {
        this.processId = processId;
        this.code = code;
        this.metadata = metadata;
        this.config = config;
    }

    @Override
    public void run() {
        JSONObject body = new JSONObject();
        // If a put throws, filling stops at that key, but the report is still posted with the keys
        // already set.
        try {
            body.put("process_id", this.processId);
            body.put("code", this.code);
            body.put("metadata", this.metadata);
            body.put("app_id", this.config.getCustomId());
            body.put("clienttype", "1");
            body.put("sdk", "0.9.0");
            body.put("operatorType", this.config.getOperator());
            body.put("client_time", ReportHelper.formatTime(System.currentTimeMillis()));
            // Both timings are sent as strings by appending an empty string to the values.
            body.put("pre_token_time", this.config.getPreGetTokenTime() + "");
            body.put("request_token_time", this.config.getRequestTokenTime() + "");
        } catch (JSONException unused) {
        }
        LogUtils.debug("client_report接口开始请求,请求参数为:" + body.toString());
        // This call uses a fixed 15000 ms timeout, while pre_get_token uses the configured SDK
        // timeout.
        LogUtils.debug("client_report接口返回:" + HttpUtils.post(this.config.getApiServer() + "/clientreport_onelogin", body, 15000));
    }
}
