/*
 * Retrofit endpoints with no fixed paths: a multipart POST that sends one "data" part and returns
 * an Rx Observable of BaseBean, and a streamed GET for file downloads.
 */
package com.cm.shop.api;

import com.cm.shop.framwork.api.BaseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiUrl {
    @POST
    @Multipart
    Observable<BaseBean> baseApi(@Url String url, @Part("data") RequestBody params);

    /**
     * The body is streamed, so large files are not held whole in memory.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFileUrl(@Url String fileUrl);
}
