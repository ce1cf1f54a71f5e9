/*
 * Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: own code written
 * from this app's callers, doing the requests on the served okhttp.
 */
package com.lzy.okgo.model;

/**
 * The outcome of one request: the converted body on success, the exception on failure.
 *
 * @param <T> the type of the converted body
 */
public final class Response<T> {

    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, null, rawResponse);
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response rawResponse) {
        return new Response<>(null, exception, rawResponse);
    }

    /**
     * @return the converted body, or null on failure
     */
    public T body() {
        return body;
    }

    /**
     * @return why the request failed, or null on success
     */
    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /**
     * @return the HTTP status, or -1 when no reply came
     */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    /**
     * @return okhttp's reply (its body already read), or null when no reply came
     */
    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
