/*
 * Sets a window's status bar colour from a colour resource, and does nothing for a null activity
 * or below API 21.
 */
package com.cm.shop.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色设置（Android 5.0 及以上生效，更低版本不处理）。
 */
public class StateBarUtil {

    private StateBarUtil() {
    }

    /**
     * 设置状态栏背景色。
     *
     * @param activity 页面
     * @param colorRes 颜色资源 id，例如 R.color.FFFFFF
     */
    public static void setStatusBarColor(Activity activity, @ColorRes int colorRes) {
        // setStatusBarColor exists only from Lollipop (API 21), hence the version guard.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status flag keeps the colour from showing, so it is cleared first;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to paint the bar in the
        // given colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
