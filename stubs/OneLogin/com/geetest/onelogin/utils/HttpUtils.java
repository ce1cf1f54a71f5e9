/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Posts a JSON body and returns the reply text. Only http(s) addresses are contacted: with no
 * login server configured (the default here) the address is not one, nothing is sent and the
 * call fails.
 */
public final class HttpUtils {

    private HttpUtils() {
    }

    /**
     * @return the reply body of a 2xx reply, or null if nothing was sent or the request failed
     */
    public static String post(String url, JSONObject body, int timeoutMillis) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            LogUtils.error("no login server configured, request not sent: " + url);
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(String.valueOf(body).getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                LogUtils.error("request to " + url + " answered " + code);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            LogUtils.error("request to " + url + " failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
