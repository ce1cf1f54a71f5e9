/*
 * A dialog that hosts a BaseWebView under a title with OK and cancel buttons. It is sized to 90%
 * of the width and 70% of the height and cannot be dismissed with back or outside taps. show
 * builds the dialog through BaseDialog.showDialog and then loads the URL. The web view found in
 * initView must therefore exist before show or setBottomListener is called. onDestroy forwards to
 * the web view so its resources are released.
 */
package com.cm.shop.widget.webView;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.cm.shop.R;
import com.cm.shop.framwork.baseinterface.DialogCallBack;
import com.cm.shop.widget.dialog.BaseDialog;

/**
 * webview对话框
 */
public class WebViewTitleDialog extends BaseDialog {
    private BaseWebView webView;

    public WebViewTitleDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_webview_title;
    }

    @Override
    protected void initView(View v, Context context) {
        // Runs during BaseDialog setup; until then webView is null, and show and setBottomListener
        // use it without a check.
        webView = v.findViewById(R.id.dialog_webview_title);
    }

    @Override
    protected void initConfig() {
        setTitleColor(Color.parseColor("#BA2F52"));
        setCallColor(Color.parseColor("#BA2F52"));
        int greyD9 = Color.parseColor("#d9d9d9");
        setDividerBackgroundColor(greyD9);
        setMessageColor(Color.parseColor("#747474"));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setShowWidthScale(0.9f);
        setShowHeighScale(0.7f);

    }

    /**
     * 设置显示的webview中内容
     */
    public void show(Context context, String title, String url, String okText, String cancelText, DialogCallBack dialogCallback) {
        getmDialogTitleDivider().setBackgroundColor(Color.parseColor("#ffffff"));//设置标题分割线背景
        showDialog(title, null, okText, cancelText, dialogCallback);

        webView.setUrl(url);
    }
    //设置滑动监听事件
    public void setBottomListener(AutoWebView.OnBottomListener onBottomListener) {
        webView.setBottomListener(onBottomListener);
    }

    public void onDestroy() {
        if (webView != null) webView.onDestroy();
    }
}
