/*
 * Stand-in for the ShareSDK library (share and third-party login through WeChat, QQ and Weibo),
 * which no registry serves: own code written from this app's callers. No platform client can be
 * reached through it, so every share or login reports an error to the listener, never a success.
 */
package cn.sharesdk.sina.weibo;

/**
 * Reported when the Weibo client app is not installed. It has no message: the app recognises it
 * by its class name.
 */
public class WeiboClientNotExistException extends Throwable {
}
