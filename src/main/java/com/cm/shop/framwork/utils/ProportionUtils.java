/*
 * Scales a 375 by 667 design layout to the device screen; e.g. a screen 1080 pixels wide gives a
 * width proportion of 2.88.
 */
package com.cm.shop.framwork.utils;

import com.blankj.utilcode.util.ScreenUtils;

public class ProportionUtils {

    public static float getWidthProportion() {
        float width = 375;
        return ScreenUtils.getScreenWidth() / width;
    }

    public static float getHightProportion() {
        float height = 667;
        return ScreenUtils.getScreenHeight() / height;
    }
}
