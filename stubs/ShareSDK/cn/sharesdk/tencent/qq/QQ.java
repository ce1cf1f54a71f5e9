/*
 * Stand-in for the ShareSDK library (share and third-party login through WeChat, QQ and Weibo),
 * which no registry serves: own code written from this app's callers. No platform client can be
 * reached through it, so every share or login reports an error to the listener, never a success.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/**
 * QQ (share and login); needs the QQ client app.
 */
public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mobileqq";
    }

    @Override
    protected Throwable newClientMissingError() {
        return new QQClientNotExistException();
    }
}
