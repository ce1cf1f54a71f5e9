/*
 * Stand-in for the JMLink SDK (JiGuang deep links: routing a link into the app and keeping its
 * parameters), which no registry serves: own code written from this app's callers.
 */
package cn.jiguang.jmlinksdk.api;

import android.content.Context;
import android.net.Uri;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Routes deep links. router(uri) reads the link's query parameters, keeps them for getParam, and
 * hands them to the default callback; a link routed before a callback is registered waits and is
 * handed over by deferredRouter(). No app store lookup is reachable here, so checkYYB reports
 * onFailed.
 */
public class JMLinkAPI {

    private static final JMLinkAPI INSTANCE = new JMLinkAPI();

    private JMLinkCallback defaultCallback;
    private Map<String, String> lastParams = Collections.emptyMap();
    private Uri pendingUri;

    private JMLinkAPI() {
    }

    public static JMLinkAPI getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing to set up here; kept for the app's start.
     */
    public void init(Context context) {
    }

    /**
     * Sets the callback that gets every routed link.
     */
    public synchronized void registerDefault(JMLinkCallback callback) {
        this.defaultCallback = callback;
    }

    /**
     * Routes a link: its parameters become the current ones and go to the default callback (or
     * wait for one).
     */
    public void router(Uri uri) {
        if (uri == null) {
            return;
        }
        JMLinkCallback callback;
        Map<String, String> params = paramsOf(uri);
        synchronized (this) {
            lastParams = params;
            callback = defaultCallback;
            pendingUri = callback == null ? uri : null;
        }
        if (callback != null) {
            callback.execute(params, uri);
        }
    }

    /**
     * Hands a link that was routed before the default callback existed to that callback.
     */
    public void deferredRouter() {
        JMLinkCallback callback;
        Uri uri;
        synchronized (this) {
            callback = defaultCallback;
            uri = pendingUri;
            if (callback == null || uri == null) {
                return;
            }
            pendingUri = null;
        }
        callback.execute(lastParams, uri);
    }

    /**
     * Looks for a link left by the app store for this install; none can be had here.
     */
    public void checkYYB(YYBCallback callback) {
        if (callback != null) {
            callback.onFailed();
        }
    }

    /**
     * @return the parameter of the last routed link, or null
     */
    public synchronized String getParam(String key) {
        return lastParams.get(key);
    }

    private static Map<String, String> paramsOf(Uri uri) {
        Map<String, String> params = new LinkedHashMap<>();
        if (!uri.isHierarchical()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
