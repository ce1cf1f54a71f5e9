/*
 * Shows a web page in an in-app browser screen, with a title bar, a share button and back
 * navigation that walks the page history first. initConfig sets up the title bar from the "title"
 * extra. initData builds the final URL from the "url" and "token" extras and loads it. That URL is
 * kept in mUrl, which the share button later sends out. When there is no earlier page to return
 * to, back handling sets RESULT_CODE for a caller that opened this screen for a result.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.widget.webView.BaseWebView;

import share.cm.utils.share.ShareToActivity;

public class WebUrlactivity extends BaseActivity {

    @BindView(R.id.web_url)
    BaseWebView mWebUrl;

    private String mUrl;
  private String title;
    /**
     * Request and result codes for callers that start this screen for a result; RESULT_CODE is set
     * in setOnBack once the web view has no page left to go back to.
     */
    public static final int REQUEST_CODE = 9000;
    public static final int RESULT_CODE = 9001;

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setRightImgRes(R.mipmap.ic_detial_share);
        getmTitleBar().setRightImgListener(this);
         title = getIntent().getStringExtra("title");
        // A null or empty "title" extra falls back to "活动", which is also a title that
        // delayOnclick checks for.
        if (ObjectUtils.isNotEmpty(title)){
            getmTitleBar().setTitleText(title);
        }else {
            getmTitleBar().setTitleText("活动");
        }
    }

    @Override
    protected void initData() {
        mUrl = getIntent().getStringExtra("url");
        String mToken = getIntent().getStringExtra("token");
        // A missing or empty URL closes the screen at once, so nothing is loaded and mUrl stays
        // empty.
        if (TextUtils.isEmpty(mUrl)) {
            finishActivity();
            return;
        }
        // Relative paths get the base URL in front; for example "page/a.html" becomes UCS.BASE_URL
        // + "page/a.html", and a token "t1" then makes it UCS.BASE_URL + "page/a.html?token=t1".
        if (!mUrl.startsWith("http") && !mUrl.contains(UCS.BASE_URL)) {
            mUrl = UCS.BASE_URL + mUrl;
        }
        if (mToken != null) {
            mUrl = mUrl + "?token=" + mToken;
        }
        mWebUrl.setUrl(mUrl);
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()){
            case R.id.right_image:

               // The share name defaults to the page title; two known titles and a missing title
               // are each mapped to a fixed share text.
               String name = title;
               if (ObjectUtils.isNotEmpty(title)){
                   if (TextUtils.equals("测试结果",title)){
                       name = "示例商城-皮肤检测结果";
                   }else if(TextUtils.equals("活动",title)){
                       name = "示例商城-掌心里的免税店，专注海外一线化妆品牌";
                   }
               }else {
                   name = "示例商城-掌心里的免税店，专注海外一线化妆品牌";
               }
                    ShareToActivity.getInstance()
                            .setShare(this,"DFO",
                                    name,
                                    mUrl,
                                    null,
                                    "https://img.shop.example/public/upload/goods/2019/08-28/8eb856d112c7a3c7c9c6348206f43edc.png", null);
                break;
        }
    }


    @Override
    protected void setOnBack() {
        super.setOnBack();
        // Back goes through the web view's history first and keeps the close view hidden; only at
        // the first page is the close view shown and the result set.
        if (mWebUrl.getWebView().canGoBack()) {
            mWebUrl.getWebView().goBack();
            setCloseView(false);
        } else {
            setCloseView(true);
            setResult(RESULT_CODE);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_weburl;
    }

    @Override
    protected void onDestroy() {
        // Releases the bound web view before the activity's own teardown runs.
        if (mWebUrl != null) {
            mWebUrl.onDestroy();
        }
        super.onDestroy();
    }
}
