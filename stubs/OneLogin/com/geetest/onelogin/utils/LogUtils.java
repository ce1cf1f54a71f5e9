/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.utils;

import android.util.Log;

/**
 * Log output of the one-tap login, under the tag "OneLogin".
 */
public final class LogUtils {

    private static final String TAG = "OneLogin";

    private LogUtils() {
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
