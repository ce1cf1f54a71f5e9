/*
 * Stand-in for the JMLink SDK (JiGuang deep links: routing a link into the app and keeping its
 * parameters), which no registry serves: own code written from this app's callers.
 */
package cn.jiguang.jmlinksdk.api;

/**
 * Outcome of looking up a link left for this install by the app store (see JMLinkAPI.checkYYB).
 */
public interface YYBCallback {

    void onSuccess();

    void onFailed();
}
