/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: own code written
 * from this app's callers, doing the requests on the served okhttp.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Receives one request's outcome. convertResponse turns okhttp's reply into the body on a
 * background thread; onSuccess or onError, then onFinish, run on the main thread.
 *
 * @param <T> the type of the converted body
 */
public abstract class AbsCallback<T> {

    /**
     * Reads the reply (only called for a 2xx reply); throwing makes the request fail.
     */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    /**
     * No onStart comes before the request here, unlike the library's callback, which gets onStart
     * with the request first.
     */
    public abstract void onSuccess(Response<T> response);

    /**
     * The request failed: no reply, a non-2xx reply, or convertResponse threw.
     */
    public void onError(Response<T> response) {
    }

    /**
     * Called last, after onSuccess or onError.
     */
    public void onFinish() {
    }
}
