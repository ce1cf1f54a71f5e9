/*
 * Stand-in for the ShareSDK library (share and third-party login through WeChat, QQ and Weibo),
 * which no registry serves: own code written from this app's callers. No platform client can be
 * reached through it, so every share or login reports an error to the listener, never a success.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the platform objects by name (Wechat.NAME, WechatMoments.NAME, QQ.NAME, SinaWeibo.NAME),
 * one object per name.
 */
public final class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static Context appContext;

    private ShareSDK() {
    }

    /**
     * Optional: gives the platforms a context, so they can tell when a client app is missing.
     */
    public static synchronized void initSDK(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static synchronized Context getContext() {
        return appContext;
    }

    /**
     * @return the platform of that name, or null for an unknown name
     */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo();
            } else {
                return null;
            }
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
