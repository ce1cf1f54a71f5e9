/*
 * Stand-in for the MagicIndicator library, which no registry serves: own code written from this
 * app's callers.
 */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

/**
 * Size helpers for indicator code.
 */
public final class UIUtil {

    private UIUtil() {
    }

    /**
     * dp to whole pixels, rounded: 10 dp at density 3 gives 30.
     */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
