/*
 * Shows a non-cancellable spinner with optional text, and guards show and dismiss so that neither
 * runs against a finishing or destroyed activity. The static pair keeps at most one shared
 * instance in sLoadingDialog. showLoading always tears down the previous one before building a new
 * dialog on the given context, and destoryLoading dismisses that instance and drops the reference.
 */
package com.cm.shop.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cm.shop.R;

/**
 * 加载中弹框：转圈加提示文字，不可取消。
 * 静态的 showLoading / destoryLoading 管理一个全局的弹框（同一时间只显示一个）；
 * 需要自己管理生命周期的调用方（如 MyObserver）直接 new 一个实例。
 */
public class LoadingDialog extends Dialog {

    /**
     * Holds the shared dialog, and through it the context it was built on, until destoryLoading
     * clears it.
     */
    private static LoadingDialog sLoadingDialog;

    private final TextView mMessage;

    public LoadingDialog(Context context) {
        this(context, null);
    }

    public LoadingDialog(Context context, String message) {
        super(context, R.style.LoadingDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false);
        mMessage = view.findViewById(R.id.dialog_loading_text);
        setContentView(view);
        // Together these mean neither the back key nor an outside tap closes it; only dismiss
        // does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setMessage(message);
    }

    /**
     * 提示文字，为空时隐藏文字只显示转圈。
     */
    public void setMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            mMessage.setVisibility(View.GONE);
        } else {
            mMessage.setVisibility(View.VISIBLE);
            mMessage.setText(message);
        }
    }

    /**
     * Shows only while the host activity is alive.
     */
    @Override
    public void show() {
        // If the activity is gone this does nothing, so showLoading can store an instance that
        // never appeared; destoryLoading still clears it.
        if (isContextAlive(getContext())) {
            super.show();
        }
    }

    /**
     * Dismisses only if showing and the host activity is still there, so a late call after the
     * activity is gone does not throw.
     */
    @Override
    public void dismiss() {
        if (isShowing() && isContextAlive(getContext())) {
            super.dismiss();
        }
    }

    /**
     * 显示全局加载弹框。已有一个在显示时先关掉旧的，再在新的页面上显示。
     *
     * @param context 页面
     * @param message 提示文字，可为空
     */
    public static void showLoading(Context context, String message) {
        destoryLoading();
        sLoadingDialog = new LoadingDialog(context, message);
        sLoadingDialog.show();
    }

    /**
     * 关闭并释放全局加载弹框，没有显示时什么也不做。
     */
    public static void destoryLoading() {
        if (sLoadingDialog != null) {
            // The reference is cleared even when dismiss was skipped because the activity was
            // gone.
            sLoadingDialog.dismiss();
            sLoadingDialog = null;
        }
    }

    /**
     * Unwraps base contexts the same way as BaseDialog until an Activity or a self-returning
     * wrapper is reached; a context that is not an activity counts as alive.
     */
    private static boolean isContextAlive(Context context) {
        Context base = context;
        while (base instanceof android.content.ContextWrapper && !(base instanceof Activity)) {
            Context next = ((android.content.ContextWrapper) base).getBaseContext();
            if (next == base) {
                break;
            }
            base = next;
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
