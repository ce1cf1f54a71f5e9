/*
 * Stand-in for the ShareSDK library (share and third-party login through WeChat, QQ and Weibo),
 * which no registry serves: own code written from this app's callers. No platform client can be
 * reached through it, so every share or login reports an error to the listener, never a success.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

/**
 * WeChat friends (share and login); needs the WeChat client app.
 */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mm";
    }

    @Override
    protected Throwable newClientMissingError() {
        return new WechatClientNotExistException();
    }
}
