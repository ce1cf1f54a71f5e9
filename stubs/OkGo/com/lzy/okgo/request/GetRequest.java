/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: own code written
 * from this app's callers, doing the requests on the served okhttp.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * A GET whose parameters travel in the query string.
 *
 * @param <T> the type of the converted body
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        HttpUrl.Builder target = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            target.addQueryParameter(param.getKey(), param.getValue());
        }
        return new okhttp3.Request.Builder().url(target.build()).headers(headers.build()).tag(tag).get().build();
    }
}
