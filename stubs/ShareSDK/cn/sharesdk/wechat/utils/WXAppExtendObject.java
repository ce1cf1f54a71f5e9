/*
 * Stand-in for the ShareSDK library (share and third-party login through WeChat, QQ and Weibo),
 * which no registry serves: own code written from this app's callers. No platform client can be
 * reached through it, so every share or login reports an error to the listener, never a success.
 */
package cn.sharesdk.wechat.utils;

/**
 * Message content carrying the app's own extra information.
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    /**
     * The app's extra information.
     */
    public String extInfo;
}
