/*
 * Builds and caches two Retrofit proxies for ApiUrl. The main one uses UCS.BASE_URL, the RxJava2
 * call adapter, the Gson converter, a header interceptor and optional body logging. The download
 * one has only timeouts. Each getter creates its proxy once under the class lock and then reuses
 * it, making a throwaway RetrofitUtils instance just to reach mTokenInterceptor and the builder
 * methods. The isBase flag passes through getRetrofit, initOkHttp and initRetrofit, and the
 * interceptors are attached only on the base path.
 */
package com.cm.shop.framwork.api;

import android.os.Build;

import com.cm.shop.api.ApiUrl;
import com.cm.shop.constants.Toggles;
import com.cm.shop.constants.UCS;
import com.cm.shop.utils.UserInforSPUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.annotations.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils  {
    private static ApiUrl mApiUrl;
    private static ApiUrl mDownUrl;

    /**
     * 获取请求接口实体类
     *
     * @return ApiUrl
     */
    public static ApiUrl getApiUrl() {
        // The first null check avoids the lock once the proxy exists; the second stops two threads
        // that both passed it from creating two proxies.
        if (mApiUrl == null) {
            synchronized (RetrofitUtils.class) {
                if (mApiUrl == null) {
                    mApiUrl = new RetrofitUtils().getRetrofit();
                }
            }
        }
        return mApiUrl;
    }

    /**
     * 获取下载接口实体类
     *
     * @return 下载接口实体类
     */
    public static ApiUrl getDownUrl() {
        if (mDownUrl == null) {
            synchronized (RetrofitUtils.class) {
                if (mDownUrl == null) {
                    // getRetrofit(false) selects the bare client and the fixed download base URL,
                    // with no headers or logging.
                    mDownUrl = new RetrofitUtils().getRetrofit(false);
                }
            }
        }

        return mDownUrl;
    }

    /**
     * 设置头
     */
    Interceptor mTokenInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // Headers are read each time a request is sent, so a newly stored authorization from
            // UserInforSPUtils applies to later calls without rebuilding the client.
            Request.Builder builder = originalRequest.newBuilder()
                    .addHeader("Authorization", UserInforSPUtils.getAuthorization());
            builder = builder.addHeader("DFO-VERSION", UCS.API_VERSION);
            builder = builder.addHeader("source", "android");
            builder = builder.addHeader("Mobile-Version", Build.VERSION.RELEASE);
            return chain.proceed(builder.build());
        }
    };
    /**
     * 私有构造
     */
    private RetrofitUtils() {

    }
    /**
     * 获取Retrofit对象
     * 默认使用服务器的域名
     * @return Retrofit
     */
    public ApiUrl getRetrofit() {
        return getRetrofit(true);
    }

    /**
     * 获取带服务器地址Retrofit对象
     * true 带服务器地址
     *
     * @param isBase
     * @return Retrofit
     */
    public ApiUrl getRetrofit(boolean isBase) {
        // Each call builds a new OkHttpClient and Retrofit, which is why the static getters cache
        // their results.
        OkHttpClient okHttpClient = initOkHttp(isBase);
        Retrofit retrofit = initRetrofit(okHttpClient, isBase);
        return retrofit.create(ApiUrl.class);
    }

    /**
     * 初始化Retrofit
     *
     * @param httpClient
     * @param isBASE
     * @return Retrofit
     */
    @NonNull
    private Retrofit initRetrofit(OkHttpClient httpClient, boolean isBASE) {
        Retrofit retrofit = null; //实例化Retrofit
        if (isBASE) {
            retrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(UCS.BASE_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        } else {
            // With no call adapter or converter, this Retrofit supports only Retrofit's built-in
            // Call and ResponseBody handling. That is what downloadFileUrl in RequestUtils uses.
            retrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl("https://img.shop.example/")
                    .build();
        }
        return retrofit;
    }

    /**
     * 初始化okhttp
     * @param isBASE
     * @return okhttp
     */
    @NonNull
    private OkHttpClient initOkHttp(boolean isBASE) {
        OkHttpClient httpClient = null;//实例化okHttpClient
        if (isBASE) {
            // Three 10-second timeouts and no automatic retry. The header interceptor is added
            // before the logger, so logged requests already show the added headers. Logging is at
            // BODY level unless Toggles.isCloseCheckUrlLog is set.
            httpClient = new OkHttpClient().newBuilder()
                    .readTimeout(10, TimeUnit.SECONDS)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(mTokenInterceptor)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(Toggles.isCloseCheckUrlLog ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.BODY))
                    .retryOnConnectionFailure(false).build();
        } else {
            // Same timeouts and retry setting as the base client, but without the header
            // interceptor or the logger.
            httpClient = new OkHttpClient().newBuilder()
                    .readTimeout(10, TimeUnit.SECONDS)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false).build();
        }
        return httpClient;
    }
}
