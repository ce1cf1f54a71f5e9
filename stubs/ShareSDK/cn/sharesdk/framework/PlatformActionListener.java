/*
 * Stand-in for the ShareSDK library (share and third-party login through WeChat, QQ and Weibo),
 * which no registry serves: own code written from this app's callers. No platform client can be
 * reached through it, so every share or login reports an error to the listener, never a success.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Receives the outcome of a platform action (Platform.ACTION_*).
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
