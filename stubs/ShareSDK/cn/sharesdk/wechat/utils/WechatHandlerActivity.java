/*
 * Stand-in for the ShareSDK library (share and third-party login through WeChat, QQ and Weibo),
 * which no registry serves: own code written from this app's callers. No platform client can be
 * reached through it, so every share or login reports an error to the listener, never a success.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity WeChat calls back into (the app's wxapi.WXEntryActivity extends it). A request
 * from WeChat carrying a message goes to onGetMessageFromWXReq or onShowMessageFromWXReq; with no
 * WeChat connection in this build no request ever arrives, so the page closes at once.
 */
public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ShareSDK's handler passes the intent from WeChat on before it closes; this stub never
        // reads it, so the two hooks below are never called.
        finish();
    }

    /**
     * WeChat asks the app for a message to send.
     */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /**
     * WeChat asks the app to show a message.
     */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
