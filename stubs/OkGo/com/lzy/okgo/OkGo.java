/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: own code written
 * from this app's callers, doing the requests on the served okhttp.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Starts requests on one shared okhttp client (60 s time limits), e.g.
 * OkGo.&lt;byte[]&gt;post(url).headers(..).params(..).execute(callback).
 */
public final class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Uses this client for the requests started from now on.
     */
    public OkGo setOkHttpClient(OkHttpClient client) {
        this.okHttpClient = client;
        return this;
    }

    /**
     * Cancels the waiting and running requests that carry this tag; they end with onError.
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
