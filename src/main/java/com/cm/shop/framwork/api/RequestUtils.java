/*
 * Lazily created singleton that runs the app's two kinds of network call. getBase serializes a
 * parameter map to JSON and encrypts it with DesUtils, then posts it through
 * RetrofitUtils.getApiUrl() on RxHelper's io-to-main schedule. It decrypts the returned data and
 * gives the CallBack a JSON string, a Gson-parsed object or a list. downloadFileUrl can show a
 * spinning loading dialog, fetches a file through getDownUrl(), and writes it to disk on a
 * ThreadUtils single-thread executor with percentage progress. The dialog is dismissed only while
 * an Activity context is still alive.
 */
package com.cm.shop.framwork.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cm.shop.R;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.baseinterface.DownloadListener;
import com.cm.shop.framwork.utils.ProportionUtils;
import com.cm.shop.framwork.utils.Tos;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestUtils {
    private static RequestUtils mRequestUtils;
    /**
     * Created on the first getEncrypt call and reused for request serialization. The response
     * parsing paths build their own Gson instances.
     */
    private Gson gson;

    private RequestUtils() {
    }

    /**
     * Returns the single instance, taking the class lock only when the first check finds none.
     */
    public static RequestUtils getRequestUtils() {
        if (mRequestUtils == null) {
            synchronized (RequestUtils.class) {
                if (mRequestUtils == null) {
                    mRequestUtils = new RequestUtils();
                }
            }
        }
        return mRequestUtils;
    }


    /**
     * Post请求
     *
     * @param context     上下文
     * @param url         api地址
     * @param map         参数
     * @param responseClass 解析实体类
     * @param isLoadView  是否显示loadview
     * @param showLoading 是否显示loading
     * @param callBack    回调
     */
    public <T> void getBase(Context context, String url, HashMap map, final boolean isLoadView, boolean showLoading, final Class responseClass, final CallBack callBack) {
        // The whole parameter map travels as one encrypted string body, not as separate form
        // fields.
        final RequestBody body = generateRequestBody(getEncrypt(map));
        RetrofitUtils.getApiUrl()
                .baseApi(url, body)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(new MyObserver(context, showLoading) {

                    @Override
                    public void onSuccess(String data) {
                        // With a null callBack the result is dropped before any decryption or
                        // parsing.
                        if (callBack != null) {
                            try {
                                if (ObjectUtils.isNotEmpty(data)) {
                                    // The server's data field is encrypted. After decryption, its
                                    // first character decides how it is parsed.
                                    String s = DesUtils.decrypt(data);
                                    //判断成员是否为{ " } 开头
                                    if (s.startsWith("{")) {
                                        // A JSON object with no responseClass is handed over as
                                        // the decrypted string. Returning here also skips the
                                        // onLoadView(0) call below.
                                        if (responseClass == null) {
                                            callBack.onSuccess(s);
                                            return;
                                        } else {
                                            //返回对应解析
                                            callBack.onSuccess(new Gson().fromJson(s, responseClass));
                                        }
                                    } else {
                                        // Text that does not start with '{', such as
                                        // "[{...},{...}]", is parsed as a List of responseClass
                                        // elements. Text that is not a JSON array makes Gson
                                        // throw, and the catch below reports it.
                                        List data2List = parseString2List(s, responseClass);
                                        callBack.onSuccess(data2List);
                                    }
                                } else {
                                    //data为空
                                    callBack.onSuccess(null);
                                }
                                // onLoadView states used in this method: 0 after a delivered
                                // result, 2 after a decrypt, parse or non-200 failure, and 1 after
                                // a transport error in onThrowable.
                                if (isLoadView) {
                                    callBack.onLoadView(0);
                                }
                            } catch (Exception e) {
                                // The try also wraps callBack.onSuccess, so an exception thrown
                                // inside the caller's own handler is reported here as a decrypt
                                // failure with its text.
                                e.printStackTrace();
                                callBack.onFailure("解密失败--》" + e.toString());
                                if (isLoadView) {
                                    callBack.onLoadView(2);
                                }
                            }
                        }
                    }

                    // Forwards straight to callBack.onWechatBind without the onLoadView update
                    // that the other paths make.
                    @Override
                    public void onWechatToBind() {
                        //需要微信去绑定
                        callBack.onWechatBind();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        //非200返回
                        if (callBack != null) {
                            // Non-200 results pass the server's msg through unchanged and, unlike
                            // transport errors, show no toast.
                            callBack.onFailure(msg);
                            if (isLoadView) {
                                callBack.onLoadView(2);
                            }
                        }
                    }

                    @Override
                    public void onThrowable(Throwable throwable, String msg) {
                        // The toast is shown even when callBack is null, because it comes before
                        // the null check.
                        Tos.showShortToastSafe(msg);
                        //回调失败
                        if (callBack != null) {
                            callBack.onFailure(msg);
                            if (isLoadView) {
                                callBack.onLoadView(1);
                            }
                        }
                    }
                });
    }

    /**
     * 加密数据并 打印
     *
     * @param map 加密参数
     * @return 加密后的String
     */
    public String getEncrypt(HashMap<String, Object> map) {
        // Any serialization or encryption exception is swallowed and null is returned. The plain
        // JSON is logged only after encryption succeeds.
        try {
            if (gson == null) {
                gson = new Gson();
            }
            String s = gson.toJson(map);
            // Newlines that Base64.DEFAULT inserts are removed so the body is one continuous
            // string.
            String encrypt = DesUtils.encrypt(s).replaceAll("\n", "");
            LogUtils.dTag("OkHttp加密前", s);
            return encrypt;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 创建RequestBody对象
     *
     * @param value 内容
     * @return RequestBody
     */
    public RequestBody generateRequestBody(String value) {
        // The media type is labelled multipart/form-data, but the content is just the given string
        // with no multipart structure around it.
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    /**
     * 解析实体类
     *
     * @param data  需要解析的内容
     * @param clazz 解析的实体
     * @return 返回解析的集合对象
     */
    public <T> List<T> parseString2List(String data, Class clazz) {
        // The type built from clazz is what tells Gson to produce a list whose elements are clazz
        // objects.
        ParameterizedTypeImpl type = new ParameterizedTypeImpl(clazz);
        return new Gson().fromJson(data, type);
    }


    /**
     * 下载文件<br>
     * dialog以及通过loading
     *
     * @param url          下载路径
     * @param dirPath      保存路径
     * @param fileName     文件名称
     * @param isShowDialog 是否显示dialog
     * @param context      上下文
     * @param listtener    回调监听
     */
    public void downloadFileUrl(final Context context, boolean isShowDialog, String url, final String dirPath, final String fileName, final DownloadListener listtener) {
        // onStart fires before any dialog or network work, so it runs even for downloads that fail
        // immediately.
        listtener.onStart();
        Dialog dialog1 = null;
        /*是否显示等待dialog*/
        if (isShowDialog) {
            // The custom style and the dialog_api_loading layout supply the image that the
            // animation below keeps spinning.
            dialog1 = new Dialog(context, R.style.LoadingDialogStyle);
            //自定义布局
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_api_loading, null, false);
            ImageView loadingImage = view.findViewById(R.id.myloading_image_id);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.diaolog_service_tip);
            // 加载匀速运动动画table  diaolog_service_tip.xml(在anim目录中)
            animation.setInterpolator(new LinearInterpolator());// 设置插补器
            loadingImage.startAnimation(animation);
            dialog1.setContentView(view);
            //dialog 参数设置
            WindowManager.LayoutParams lp = dialog1.getWindow().getAttributes(); //获取对话框当前的参数值
            // The square side is 230 scaled by ProportionUtils.getWidthProportion(). For example,
            // a proportion of 1.5 gives (int)345.0 = 345 pixels for both width and height.
            int height = (int) (ProportionUtils.getWidthProportion() * 230f);//dialog的宽、高
            //如果获取不到宽度值 dialog的宽高设置为 wrap_content;
            if (ScreenUtils.getScreenWidth() != 0) {
                // A non-zero screen width selects the fixed square size; otherwise the dialog
                // falls back to wrapping its content.
                lp.width = height;
                lp.height = height;
            } else {
                //手机宽度为零 dialog的宽高设置为 wrap_content;
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            // The modified attributes must be written back for the new size to take effect.
            dialog1.getWindow().setAttributes(lp);
            // The dialog is shown only for a live Activity. With any other Context it is built but
            // never shown, and the later dismiss calls are skipped by the same checks.
            if (context instanceof Activity) {//判断是否为activity
                if (!((Activity) context).isDestroyed()) {//判断activity上下文是否存活
                    dialog1.show();
                }
            }
        }
        //请求下载路径
        final Dialog finalDialog = dialog1;
        // The download client has no Rx call adapter, so this uses a plain Retrofit Callback with
        // a raw ResponseBody.
        RetrofitUtils.getDownUrl().downloadFileUrl(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {//请求成功 开始下载内容
                    // The body is passed on unread. fileDownloadRun writes it to disk off this
                    // callback and dismisses the dialog itself.
                    fileDownloadRun(context, finalDialog, response.body(), dirPath, fileName, listtener);
                } else {
                    if (finalDialog != null) {//判断接口 请求失败  dialog是否存在 activity上下文是否存活
                        if (context instanceof Activity) {//判断是否为activity
                            if (!((Activity) context).isDestroyed()) {//判断activity上下文是否存活
                                finalDialog.dismiss();
                            }
                        }
                    }
                    // A non-2xx response reports a fixed message rather than anything from the
                    // server.
                    listtener.onError("下载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (finalDialog != null) {//判断接口请求失败 dialog是否存在 activity上下文是否存活
                    if (context instanceof Activity) {//判断是否为activity
                        if (!((Activity) context).isDestroyed()) {//判断activity上下文是否存活
                            finalDialog.dismiss();
                        }
                    }
                }
                // Network failures pass the throwable's own message, which may be null.
                listtener.onError(t.getMessage());
            }
        });

    }

    /**
     * @param context      上下文
     * @param dialog       dialog
     * @param body         下载的文件内容
     * @param dirPath      下载路径
     * @param fileName     下载文件名称
     * @param downListener 回调
     */
    private void fileDownloadRun(final Context context, final Dialog dialog, final ResponseBody body, final String dirPath, final String fileName, final DownloadListener downListener) {
        // executeBySingle runs doInBackground on a worker thread and then delivers its outcome to
        // onSuccess, onFail or onCancel. Every one of those paths tries to dismiss the dialog and
        // notifies the listener.
        ThreadUtils.executeBySingle(new ThreadUtils.Task<Boolean>() {

            @Override
            public Boolean doInBackground() throws Throwable {
                // The streams start as null so that finally closes only the ones actually opened.
                InputStream byteStream = null;
                BufferedInputStream bis = null;
                FileOutputStream fos = null;
                try {
                    File file = new File(dirPath + File.separator + fileName);
                    // An existing file at the target path is deleted first, so each download
                    // replaces it. The directory is not created here, so a missing dirPath makes
                    // FileOutputStream throw an IOException.
                    if (file.exists()) {
                        //判断文件是否存在，存在先删除
                        file.delete();
                    }
                    byteStream = body.byteStream();
                    fos = new FileOutputStream(file);
                    // 8 KB buffer: each read returns up to 8192 bytes, and len holds the number
                    // actually read, so only that many are written.
                    byte[] bytes = new byte[1024 * 8];
                    //读取位数
                    int len = 0;
                    bis = new BufferedInputStream(byteStream);
                    //文件总长度
                    long total = body.contentLength();
                    //当前已下载长度
                    long current = 0;
                    //写入文件
                    while ((len = bis.read(bytes)) != -1) {
                        fos.write(bytes, 0, len);
                        fos.flush();
                        //进度百分比
                        current += len;
                        // Progress is bytes written so far over contentLength, as a whole
                        // percentage. For example, 4096 of 16384 bytes gives (int)(0.25 * 100) =
                        // 25.
                        int progress = (int) (current * 1.0f / total * 100);
                        if (downListener != null) {
                            downListener.onProgress(progress);
                        }
                    }
                    // The normal path closes the streams here, and finally closes them again. That
                    // second close is what releases them when an exception leaves the loop.
                    fos.close();
                    bis.close();
                    byteStream.close();
                    return true;
                } catch (IOException e) {
                    if (downListener != null) {
                        downListener.onError("" + e.getMessage());
                    }
                    // Returning false instead of rethrowing sends I/O failures to
                    // onSuccess(false). Exceptions that are not IOException escape to onFail.
                    return false;
                } finally {
                    if (byteStream != null) {
                        byteStream.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                    if (bis != null) {
                        bis.close();
                    }
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                // result is true only when the whole body was copied without an IOException.
                if (result) {
                    //下载完成
                    if (dialog != null) {//判断dialog是否存在 activity上下文是否存活
                        if (context instanceof Activity) {//判断是否为activity
                            if (!((Activity) context).isDestroyed()) {//判断activity上下文是否存活
                                dialog.dismiss();
                            }
                        }
                    }
                    // onFinish receives the same dirPath + separator + fileName path that the file
                    // was written to.
                    downListener.onFinish(dirPath + File.separator + fileName);
                } else {
                    //下载失败
                    if (dialog != null) {//判断dialog是否存在 activity上下文是否存活
                        if (context instanceof Activity) {//判断是否为activity
                            if (!((Activity) context).isDestroyed()) {//判断activity上下文是否存活
                                dialog.dismiss();
                            }
                        }
                    }
                    downListener.onError("下载失败");
                }
            }

            @Override
            public void onCancel() {
                //取消
                if (dialog != null) {//判断dialog是否存在 activity上下文是否存活
                    if (context instanceof Activity) {//判断是否为activity
                        if (!((Activity) context).isDestroyed()) {//判断activity上下文是否存活
                            dialog.dismiss();
                        }
                    }
                }
                // Cancellation is reported through onError with its own message, so the listener
                // has no separate cancel callback.
                downListener.onError("取消加载");
            }

            @Override
            public void onFail(Throwable t) {
                //出错
                if (dialog != null) {//判断dialog是否存在 activity上下文是否存活
                    if (context instanceof Activity) {//判断是否为activity
                        if (!((Activity) context).isDestroyed()) {//判断activity上下文是否存活
                            dialog.dismiss();
                        }
                    }
                }
                downListener.onError(t.getMessage());
            }
        });
    }
}
