/*
 * A callback base for load failures; the empty default lets subclasses override only what they
 * need.
 */
package com.cm.shop.widget.webView;

public abstract class onReceivedErrorListener {
    /**
     * 获取无法访问的url
     * @param failingUrl
     */
    public void onReceivedErrorUrl(String failingUrl) {

    }
}
