/*
 * A bridge object exposed to page JavaScript. Its annotated methods are invoked off the UI thread,
 * so each one posts its work to the UI thread before touching views. resize sizes the web view
 * from a height the page reports, and scanClick opens an in-app screen chosen by the module field
 * of a JSON string.
 */
package com.cm.shop.widget.webView;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.utils.urlanalysis.MatchingUrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsInterface {

    private WebView mWebView;

    public JsInterface(WebView webView) {
        mWebView = webView;
    }

    /**
     * html加载完后js调用的方法
     *
     * @param height 内容高度
     */
    @JavascriptInterface
    public void resize(final float height) {
        ((Activity) mWebView.getContext()).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The height arrives in CSS pixels and is multiplied by density, so 1200 at
                // density 3 gives 3600 pixels. The width is always the full screen width.
                mWebView.setLayoutParams(new LinearLayout.LayoutParams(
                        mWebView.getResources().getDisplayMetrics().widthPixels,
                        (int) (height * mWebView.getResources().getDisplayMetrics().density)));

            }
        });
    }
    /*
     * @param
     * <p>
     * 方法名：扫描页面跳转(JS调用)
     * 功   能：描述
     * */
    @JavascriptInterface
    public void scanClick(final String json) {

        mWebView.getHandler().post(new Runnable() {
            @Override
            public void run() {
                JSONObject object;
                try {
                    object = new JSONObject(json);
                    // optString gives an empty string when module is absent, and malformed JSON is
                    // only logged, so nothing opens.
                    String module = object.optString("module");//跳转的模块
                    MatchingUrlUtils.startActivity( (BaseActivity) mWebView.getContext(), module);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
