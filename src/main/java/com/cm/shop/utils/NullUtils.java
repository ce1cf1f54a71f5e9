/*
 * Returns true only when no argument is null; with no arguments at all it returns true.
 */
package com.cm.shop.utils;

public class NullUtils {
    public static boolean isNotNull(Object... args) {
        for (Object obj : args) {
            if (obj == null) {
                return false;
            }
        }

        return true;
    }
}
