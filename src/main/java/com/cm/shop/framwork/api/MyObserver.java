/*
 * Wraps BaseObserver so that a loading dialog lasts as long as one request. onSubscribe first lets
 * the superclass take the Disposable and then creates and shows the dialog. onNext, onError and
 * onComplete each hide the dialog before handing the event to the superclass. The dialog field is
 * the only state, and it is cleared after every dismiss, so repeat calls to hideLoading do
 * nothing.
 */
package com.cm.shop.framwork.api;

import android.content.Context;

import com.cm.shop.widget.dialog.LoadingDialog;

import io.reactivex.disposables.Disposable;

/**
 * 带加载弹框的请求回调：showLoading 为 true 且 context 是页面时，请求开始显示 LoadingDialog，
 * 请求结束（成功、失败或页面销毁导致的结束）时关闭。回调的处理交给 BaseObserver。
 */
public abstract class MyObserver extends BaseObserver {

    private final Context mContext;
    private final boolean mShowLoading;
    /**
     * Null when loading is off, when the context is null, when showing the dialog threw, or once
     * the dialog has been hidden.
     */
    private LoadingDialog mLoadingDialog;

    public MyObserver(Context context, boolean showLoading) {
        this.mContext = context;
        this.mShowLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if (mShowLoading && mContext != null) {
            try {
                mLoadingDialog = new LoadingDialog(mContext);
                mLoadingDialog.show();
            } catch (Exception e) {
                // 非页面的 context 不能显示弹框，不显示即可
                mLoadingDialog = null;
            }
        }
    }

    @Override
    public void onNext(BaseBean baseBean) {
        // The dialog is hidden before super runs, so it is already gone even if the superclass
        // handling throws.
        hideLoading();
        super.onNext(baseBean);
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        hideLoading();
        super.onComplete();
    }

    private void hideLoading() {
        if (mLoadingDialog != null) {
            try {
                mLoadingDialog.dismiss();
            } catch (Exception ignored) {
                // 页面已销毁时窗口已不在，无需处理
            }
            mLoadingDialog = null;
        }
    }
}
