/*
 * Maps a Throwable from a request to user-facing text through a fixed chain of instanceof checks.
 * The first match wins, so the order of the checks decides the message.
 */
package com.cm.shop.framwork.api;

import android.net.ParseException;

import com.cm.shop.constants.UCS;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

/**
 * 把请求过程中的异常换成给用户看的提示文字（BaseObserver.onError 使用）。
 */
public class RxExceptionUtil {

    private RxExceptionUtil() {
    }

    /**
     * 异常对应的提示：超时为 UCS.TIMEOUT，无网络/连不上为 UCS.NETERROR，
     * 服务器返回非 2xx 为 UCS.SOCKETERROR 加状态码，解析失败为"数据解析错误"。
     *
     * @param e 异常
     * @return 提示文字
     */
    public static String exceptionHandler(Throwable e) {
        if (e == null) {
            return "未知错误";
        }
        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
            return UCS.TIMEOUT;
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return UCS.NETERROR;
        }
        if (e instanceof retrofit2.HttpException) {
            // The two HttpException classes come from different libraries and share no type that
            // carries code(), so each needs its own check. For example, a 404 gives
            // UCS.SOCKETERROR followed by "(404)".
            return UCS.SOCKETERROR + "(" + ((retrofit2.HttpException) e).code() + ")";
        }
        if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
            return UCS.SOCKETERROR + "(" + ((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e).code() + ")";
        }
        // ParseException here is android.net.ParseException, not the java.text class.
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return "数据解析错误";
        }
        if (e instanceof SSLException) {
            return "证书验证失败";
        }
        // This check is last among the network cases because SocketTimeoutException,
        // UnknownHostException, ConnectException and SSLException all extend IOException. Placed
        // earlier, it would hide their own messages.
        if (e instanceof java.io.IOException) {
            return UCS.NETERROR;
        }
        return "未知错误";
    }
}
