/*
 * Wraps an AutoWebView in an inflated layout that switches between a content area and an error
 * panel with a reload button. setUrl shows the content area and loads the page with a source
 * header and the stored authorization token. When AutoWebView reports a load error, the error
 * panel replaces the content, and the reload button calls setUrl again with the failing URL.
 * onDestroy releases the inner web view.
 */
package com.cm.shop.widget.webView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cm.shop.R;
import com.cm.shop.utils.UserInforSPUtils;

import java.util.HashMap;
import java.util.Map;

public class BaseWebView  extends RelativeLayout {
    private AutoWebView webView;
    private ProgressBar pb;
    private Context mContext;
    private LinearLayout webviewSucceed;//加载成功的layout
    private LinearLayout error;//加载失败
    TextView btnReload;
    public BaseWebView(Context context) {
        super(context);
        mContext = context;
        initWebView();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initWebView();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initWebView();
    }


    /**
     * 进行内容初始化
     */
    private void initWebView() {
        // Inflating with this as root attaches the layout's views directly, so the findViewById
        // calls below search this container.
        View v = LayoutInflater.from(mContext).inflate( R.layout.view_base_webview, this);
        webviewSucceed = v.findViewById(R.id.webview_succeed);
        error = v.findViewById(R.id.error);
        btnReload = v.findViewById(R.id.btn_reload);

        pb = v.findViewById(R.id.base_webview_pb);
        webView = v.findViewById(R.id.base_webview);
        // Passing the progress bar also installs MyWebChromeClient, which drives the bar's
        // progress value.
        webView.setProgressBar(pb, new onReceivedErrorListener() {
            @Override
            public void onReceivedErrorUrl(String url) {
                super.onReceivedErrorUrl(url);
                webviewSucceed.setVisibility(View.GONE);
                error.setVisibility(View.VISIBLE);

                // The click listener is replaced on every error, so reload always targets the most
                // recent failing URL.
                btnReload.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //再次刷新
                        setUrl(url);
                    }
                });
            }
        });
    }

    public void setUrl(String url){
        // Resetting visibility here also clears a previous error panel when reload calls this
        // method.
        webviewSucceed.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        /**
         * source	String	来源Android
         * Authorization	String	登录token,如果登录
         */
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("source", "android");
        // The token is read on every call, so a login between loads is picked up.
        extraHeaders.put("Authorization", UserInforSPUtils.getAuthorization());
        webView.loadUrl(url,extraHeaders);
    }
    public AutoWebView getWebView() {
        return webView;
    }

    public void setBottomListener(AutoWebView.OnBottomListener onBottomListener) {
        webView.setBottomListener(onBottomListener);
    }
    public void onDestroy(){
        // Child views are removed first, then destroy releases the web view's resources.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
