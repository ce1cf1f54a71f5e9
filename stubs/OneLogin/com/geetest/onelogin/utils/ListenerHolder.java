/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.utils;

import com.geetest.onelogin.listener.AbstractOneLoginListener;

/**
 * Holds the app's listener of the current one-tap login.
 */
public final class ListenerHolder {

    private static final ListenerHolder INSTANCE = new ListenerHolder();

    private volatile AbstractOneLoginListener listener;

    private ListenerHolder() {
    }

    public static ListenerHolder getInstance() {
        return INSTANCE;
    }

    public AbstractOneLoginListener getListener() {
        return listener;
    }

    public void setListener(AbstractOneLoginListener listener) {
        this.listener = listener;
    }
}
