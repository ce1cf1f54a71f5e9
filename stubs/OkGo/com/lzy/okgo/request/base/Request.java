/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: own code written
 * from this app's callers, doing the requests on the served okhttp.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;

/**
 * A request being built: headers, form parameters and a tag (for OkGo.cancelTag), then execute.
 *
 * @param <T> the type of the converted body
 * @param <R> the request's own type, returned by the builder methods
 */
public abstract class Request<T, R extends Request<T, R>> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final Headers.Builder headers = new Headers.Builder();
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    /**
     * Adds a header; a null value is sent as an empty one.
     */
    public R headers(String name, String value) {
        // Calling this twice with one name sends both values, because okhttp's add appends. The
        // library keeps headers in a map, so there the later value replaces the earlier one.
        headers.add(name, value == null ? "" : value);
        return self();
    }

    /**
     * Sets a form parameter; a null value is sent as an empty one.
     */
    public R params(String name, String value) {
        params.put(name, value == null ? "" : value);
        return self();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /**
     * @return okhttp's request for this one
     */
    protected abstract okhttp3.Request buildRequest();

    /**
     * Sends the request on the shared okhttp client; the callback gets the outcome.
     */
    public void execute(final AbsCallback<T> callback) {
        Call call = OkGo.getInstance().getOkHttpClient().newCall(buildRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, com.lzy.okgo.model.Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                com.lzy.okgo.model.Response<T> result;
                try {
                    // Any non-2xx status fails here before convertResponse runs. In the library
                    // only 404 and 5xx replies fail this way, and other statuses still reach
                    // convertResponse.
                    if (!response.isSuccessful()) {
                        result = com.lzy.okgo.model.Response.error(
                                new IOException("HTTP " + response.code() + " " + response.message()), response);
                    } else {
                        result = com.lzy.okgo.model.Response.success(callback.convertResponse(response), response);
                    }
                } catch (Throwable t) {
                    result = com.lzy.okgo.model.Response.error(t, response);
                } finally {
                    response.close();
                }
                deliver(callback, result);
            }
        });
    }

    private static <T> void deliver(final AbsCallback<T> callback, final com.lzy.okgo.model.Response<T> result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (result.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        });
    }
}
