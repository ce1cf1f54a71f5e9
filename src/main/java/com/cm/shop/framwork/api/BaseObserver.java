/*
 * Receives each BaseBean response from an RxJava stream and routes it to one of four abstract
 * hooks that subclasses implement. Code 200 goes to onSuccess with the data string still
 * encrypted, code 10021 goes to onWechatToBind, and every other business result goes to onFailure.
 * Transport or parsing errors go to onThrowable. A response whose is_next flag is false always
 * goes to onFailure first, whatever its code. When logging is on, the data is decrypted only to
 * print it.
 */
package com.cm.shop.framwork.api;

import android.text.TextUtils;
import android.util.Log;

import com.cm.shop.constants.Toggles;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import share.cm.utils.login.LoginUtils;

/**
 * @Descrption 返回数据回调基类
 */
public abstract class BaseObserver implements Observer<BaseBean> {

    private final static String TAG = "------------------>请求成功";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseBean baseBean) {
        // Decryption here only feeds the debug log, and a decrypt failure is printed and ignored,
        // so it never changes which hook runs.
        if (!Toggles.isCloseCheckUrlLog && baseBean != null && !TextUtils.isEmpty(baseBean.getData())) {
            try {
                Log.d(TAG, "onNext: " + DesUtils.decrypt(baseBean.getData()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The is_next check runs before any code check, so even a 200 with is_next false is
        // reported as a failure. The return keeps it from also reaching onSuccess.
        if (!baseBean.isIs_next()) {
            //非常状态回调onfalure
            onFailure(null, baseBean.getMsg());
            if (baseBean.getCode() == 401 || baseBean.getCode() == 70003) {
                //退出登录
                LoginUtils.getLoginUtils().saveLoginOutState();
                // Codes 401 and 70003 first save the logged-out state and then start login, both
                // after onFailure has already been called.
                LoginUtils.getLoginUtils().onLogin();
            }
            return;
        }
        //成功返回200
        if (baseBean.getCode() == 200) {
            onSuccess(baseBean.getData());
        } else if (baseBean.getCode() == 10021) {
            onWechatToBind();
        } else {
            //请求成功  自定义错误信息，
            onFailure(null, baseBean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        //请求错误码
        String errorMsg = RxExceptionUtil.exceptionHandler(e);
        // onThrowable receives both the original throwable and the readable message that
        // RxExceptionUtil builds from it.
        onThrowable(e, errorMsg);
    }

    @Override
    public void onComplete() {

    }

    /**
     * 成功返回的data数据
     * @param data data
     */
    public abstract void onSuccess(String data);

    /**
     * 需要绑定微信的
     */
    public abstract void onWechatToBind();

    /**
     * 非200返回的错误
     * @param throwable e
     * @param msg 错误信息
     */
    public abstract void onFailure(Throwable throwable, String msg);

    /**
     * 请求错误
     * @param throwable e
     * @param msg 自定义错误信息
     */
    public abstract void onThrowable(Throwable throwable, String msg);

}
