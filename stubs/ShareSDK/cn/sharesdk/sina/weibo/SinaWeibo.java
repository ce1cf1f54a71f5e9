/*
 * Stand-in for the ShareSDK library (share and third-party login through WeChat, QQ and Weibo),
 * which no registry serves: own code written from this app's callers. No platform client can be
 * reached through it, so every share or login reports an error to the listener, never a success.
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/**
 * Sina Weibo (share); needs the Weibo client app.
 */
public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.sina.weibo";
    }

    @Override
    protected Throwable newClientMissingError() {
        return new WeiboClientNotExistException();
    }
}
