/*
 * Configures a WebView for in-app pages with JavaScript, DOM storage and zoom, and routes page
 * lifecycle events to an optional progress bar and error listener. Links load inside the same
 * view, and certificate errors abort the load. When auto-measure is on, the finished page reports
 * its scroll height back through the JSInterface bridge so the view can be resized. Scroll changes
 * become a near-bottom flag for OnBottomListener and are also forwarded unchanged to
 * ScrollerChangeListener. The progress bar and error callback only take effect after
 * setProgressBar, since the client callbacks read them from fields set there.
 */
package com.cm.shop.widget.webView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class AutoWebView extends WebView {
    /**
     * Shown when a page starts and hidden when it finishes or fails; while it is null, those steps
     * are skipped.
     */
    private  ProgressBar mProgressBar;
    /**
     * Receives only the failing URL from onReceivedError; it is assigned together with the
     * progress bar in setProgressBar.
     */
    private  onReceivedErrorListener onReceivedErrorListener;
    /**
     * False by default; when true, onPageFinished asks the page for its height so
     * JsInterface.resize can size this view.
     */
    private boolean mAutoMeasureEnabled;
    private Context mContext;
    private OnBottomListener onBottomListener;
    public  ScrollerChangeListener scrollerChangeListener;
    /**
     * Every constructor ends in initset, so settings, the JS bridge and the client are applied
     * however the view is created.
     */
    public AutoWebView(Context context) {
        super(context);
        mContext = context;
        initset();
    }
    public AutoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initset();
    }
    public AutoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initset();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initset() {
        setHorizontalScrollBarEnabled(false);//水平不显示小方块
        setVerticalScrollBarEnabled(false); //垂直不显示小方块
        WebSettings webSettings = getSettings();
        //设置编码
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabaseEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // Registers JsInterface under the name window.JSInterface, which must match the
        // javascript: URL built in onPageFinished.
        addJavascriptInterface(new JsInterface(this), "JSInterface");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
//                这个事件就是API 23之前的
                if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
                // The progress bar is hidden first so the error state shows without it, then the
                // listener gets the URL it can retry.
                if (onReceivedErrorListener != null) onReceivedErrorListener.onReceivedErrorUrl(failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded in this same view, and returning true stops the system from
                // handling it elsewhere.
                loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书有问题时不继续加载
                handler.cancel();
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mProgressBar != null) mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mAutoMeasureEnabled) {
                    // This runs before the progress bar is hidden; the page script calls
                    // JsInterface.resize with the document height in CSS pixels.
                    view.loadUrl("javascript:window.JSInterface.resize(document.documentElement.scrollHeight)");
                }
                super.onPageFinished(view, url);
                if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    public void setProgressBar(ProgressBar pb, onReceivedErrorListener onReceivedErrorListener) {
        this.mProgressBar = pb;
        this.onReceivedErrorListener =onReceivedErrorListener;
        if (pb != null) {
            MyWebChromeClient myWebChromeClient = new MyWebChromeClient(pb);
            setWebChromeClient(myWebChromeClient);
        }
    }

    public void setAutoMeasureEnabled(boolean auto) {
        mAutoMeasureEnabled = auto;
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);

        // Content height is in CSS pixels, so it is multiplied by the scale to compare with the
        // on-screen height plus the scroll offset.
        float webContent = getContentHeight() * getScale();//webview内容的高度
        float webNow = getHeight() + getScrollY();//当前可见区域底部的位置

        // Bottom means content taller than 200 with the visible bottom within 100 of its end. For
        // example, content 2000, height 800 and scroll 1150 give 1950 + 100 > 2000, so true. Every
        // scroll change reports true or false, not just the transitions.
        if (webContent > 200 && (webNow + 100) > webContent) {
            if (onBottomListener != null)
                onBottomListener.onBottom(true);
        } else {
            if (onBottomListener != null)
                onBottomListener.onBottom(false);
        }
        // Forwarded after the bottom check, with the framework's raw values.
        if (this.scrollerChangeListener !=null)
            this.scrollerChangeListener.ScrollerChanged( scrollX,  scrollY,  oldScrollX,  oldScrollY);

    }
    public void setScrollerChangeListener(ScrollerChangeListener scrollerChangeListener) {
        this.scrollerChangeListener = scrollerChangeListener;
    }
    public interface ScrollerChangeListener {
        void ScrollerChanged( int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
    //监听到滚动底部了
    public interface OnBottomListener {
        void onBottom(boolean isBottom);
    }
    public void setBottomListener(OnBottomListener onBottomListener) {
        this.onBottomListener = onBottomListener;
    }

}
