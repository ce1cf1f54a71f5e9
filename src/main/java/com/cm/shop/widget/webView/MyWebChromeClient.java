/*
 * A chrome client that mirrors page load progress onto a progress bar and replaces JavaScript
 * alerts with the app's TextDialog. The window create and close overrides only delegate to the
 * default behavior.
 */
package com.cm.shop.widget.webView;

import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.LogUtils;
import com.cm.shop.framwork.baseinterface.DialogCallBack;
import com.cm.shop.widget.TextDialog;

public class MyWebChromeClient extends WebChromeClient {
    private ProgressBar mProgressBar;

    public MyWebChromeClient(ProgressBar mProgressBar) {
        this.mProgressBar = mProgressBar;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        LogUtils.d("message===" + message);
        TextDialog dialog = new TextDialog(view.getContext());
        // Returning true below tells WebView the alert is handled here, so the page script waits
        // until result is completed. Pressing the confirm button completes it through cancel.
        dialog.showDialog(null, message, "确认", null, new DialogCallBack() {
            @Override
            public void doselectOk() {
                super.doselectOk();
                result.cancel();
            }
        });

        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // WebView reports progress from 0 to 100, which matches a progress bar with the default
        // maximum.
        if (mProgressBar != null) mProgressBar.setProgress(newProgress);
    }

}
