/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.listener;

import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.model.RequestParams;
import com.geetest.onelogin.utils.ListenerHolder;
import com.geetest.onelogin.utils.LogUtils;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Delivers the one final result of an attempt to the app's listener on the main thread. A result
 * that comes after the final one (e.g. a late reply after a timeout) is dropped.
 */
public final class CallbackDispatcher {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CallbackDispatcher() {
    }

    /**
     * Also stops the attempt's executor, so its pending timeout does not fire.
     */
    public static void dispatch(RequestParams params, JSONObject result, ScheduledExecutorService executor) {
        if (executor != null) {
            executor.shutdownNow();
        }
        dispatch(params, result);
    }

    public static void dispatch(RequestParams params, final JSONObject result) {
        synchronized (CallbackDispatcher.class) {
            if (params.isState()) {
                LogUtils.debug("result after the final one dropped: " + result);
                return;
            }
            params.setState(true);
            if (result != null && result.optInt("status") == 200) {
                params.setPreTokenSuccess(true);
            }
        }
        final AbstractOneLoginListener listener = ListenerHolder.getInstance().getListener();
        LogUtils.debug("result: " + result);
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }
}
