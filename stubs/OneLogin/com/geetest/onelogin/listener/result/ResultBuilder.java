/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.listener.result;

import com.geetest.onelogin.model.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the result objects handed to the app's listener.
 */
public final class ResultBuilder {

    /** The "status" of every failed result. */
    public static final int STATUS_FAILED = 500;

    private ResultBuilder() {
    }

    /**
     * A failed result: {"status":500, "errorCode":code, "msg":..., "process_id":..., "app_id":...,
     * "operator":..., "metadata":details}. "msg" is taken from the details' own "msg" when they
     * have one.
     */
    public static JSONObject build(String code, RequestParams params, JSONObject details) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", STATUS_FAILED);
            result.put("errorCode", code);
            result.put("msg", details == null ? "" : details.optString("msg", details.toString()));
            if (params != null) {
                result.put("process_id", params.getProcessId());
                result.put("app_id", params.getCustomId());
                result.put("operator", params.getOperator());
            }
            result.put("metadata", details == null ? new JSONObject() : details);
        } catch (JSONException ignored) {
        }
        return result;
    }

    /**
     * @return {"msg": text}
     */
    public static JSONObject message(String text) {
        JSONObject result = new JSONObject();
        try {
            result.put("msg", text);
        } catch (JSONException ignored) {
        }
        return result;
    }
}
