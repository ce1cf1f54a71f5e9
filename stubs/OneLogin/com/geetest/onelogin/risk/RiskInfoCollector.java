/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.risk;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device facts sent with pre_get_token for the server's risk check: brand, model, Android
 * version and the app's package name.
 */
public final class RiskInfoCollector {

    private RiskInfoCollector() {
    }

    public static JSONObject collect(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("sdk_int", Build.VERSION.SDK_INT);
            info.put("package", context == null ? "" : context.getPackageName());
        } catch (JSONException ignored) {
        }
        return info;
    }
}
