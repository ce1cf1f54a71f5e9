/*
 * Shows centered toasts through ToastUtils and silently ignores null or empty messages.
 */
package com.cm.shop.framwork.utils;

import android.view.Gravity;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cm.shop.constants.Toggles;

/**
 * 公共提示工具类
 */
public class Tos {

    public static void showShortToastSafe(String message) {
        if (ObjectUtils.isNotEmpty(message)) {
            // Gravity is set on the default maker before every show, so messages appear centered
            // with zero offset.
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showShort(message);
        }
    }

    public static void showLongToastSafe(String message) {
        if (ObjectUtils.isNotEmpty(message)) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showLong(message);
        }
    }

    public static void showTestShortToastSafe(String message) {
        //仅测试版显示提示
        if (ObjectUtils.isNotEmpty(message) && !Toggles.isRelease) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showShort("测试版专用提示:" + message);
        }
    }
}
