/*
 * Handles messages that WeChat sends into the app through the ShareSDK handler base class. A
 * get-message request brings the app's launcher activity to the front. A show-message request
 * shows the extension info of an app-extend object as a short toast.
 */
package com.cm.shop.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 分享回调activity
 * 分享和登录成功后的回调,具体的操作需要在这里实现
 */
public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            // The intent comes from the package manager by package name, so it opens whichever
            // activity the manifest marks as the launcher.
            Intent iLaunchMyself = getPackageManager().
                    getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // 显示消息中附带的扩展信息
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            Toast.makeText(this, ((WXAppExtendObject) msg.mediaObject).extInfo,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
