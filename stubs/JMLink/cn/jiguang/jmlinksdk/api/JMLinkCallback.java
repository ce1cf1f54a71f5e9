/*
 * Stand-in for the JMLink SDK (JiGuang deep links: routing a link into the app and keeping its
 * parameters), which no registry serves: own code written from this app's callers.
 */
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;

import java.util.Map;

/**
 * Receives a routed link: its query parameters and the link itself.
 */
public interface JMLinkCallback {

    void execute(Map<String, String> params, Uri uri);
}
