/*
 * Stand-in for the ShareSDK library (share and third-party login through WeChat, QQ and Weibo),
 * which no registry serves: own code written from this app's callers. No platform client can be
 * reached through it, so every share or login reports an error to the listener, never a success.
 */
package cn.sharesdk.wechat.utils;

/**
 * A message that WeChat hands to the app (see WechatHandlerActivity).
 */
public class WXMediaMessage {

    /**
     * The content of the message, e.g. a WXAppExtendObject; may be null.
     */
    public IMediaObject mediaObject;

    /**
     * The kinds of message content.
     */
    public interface IMediaObject {
    }
}
