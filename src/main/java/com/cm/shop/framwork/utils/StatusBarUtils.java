/*
 * Finds the status bar height in pixels by reading the status_bar_height resource id from the
 * platform's internal dimen class through reflection.
 */
package com.cm.shop.framwork.utils;

import android.content.Context;

import java.lang.reflect.Field;

public class StatusBarUtils {

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resourceId = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            // Any failure in the reflective lookup, including a missing class or field, leaves the
            // result at 0.
            e.printStackTrace();
        }
        return result;
    }
}
