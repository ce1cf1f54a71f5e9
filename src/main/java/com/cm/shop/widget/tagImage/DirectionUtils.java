/*
 * Converts between the tag view library's ten DIRECTION values and small integers, and mirrors a
 * direction left to right. Right-side directions map to 1 to 5 and left-side ones to 6 to 10 in
 * the same order. A left value is therefore always its right counterpart plus 5, and mirror
 * matches that offset. getDirection reverses getValue for 1 to 10.
 */
package com.cm.shop.widget.tagImage;

import com.licrafter.tagview.DIRECTION;

/**
 * 标签朝向和 TagGroupModel 里保存的数值互相转换。数值从 1 开始，0 表示未设置
 * （CommunityDetailsActivity 会按位置补上左右朝向）。
 */
public class DirectionUtils {

    private DirectionUtils() {
    }

    /**
     * 朝向对应的数值，null 为 0。
     */
    public static int getValue(DIRECTION direction) {
        // Null and any constant not listed below both give 0, which getDirection reads back as
        // RIGHT_CENTER.
        if (direction == null) {
            return 0;
        }
        // These numbers are what gets saved. Renumbering them would make values already saved
        // decode to other directions.
        switch (direction) {
            case RIGHT_CENTER:
                return 1;
            case RIGHT_TOP:
                return 2;
            case RIGHT_BOTTOM:
                return 3;
            case RIGHT_TOP_STRAIGHT:
                return 4;
            case RIGHT_BOTTOM_STRAIGHT:
                return 5;
            case LEFT_CENTER:
                return 6;
            case LEFT_TOP:
                return 7;
            case LEFT_BOTTOM:
                return 8;
            case LEFT_TOP_STRAIGHT:
                return 9;
            case LEFT_BOTTOM_STRAIGHT:
                return 10;
            default:
                return 0;
        }
    }

    /**
     * 数值对应的朝向；0 或未知的数值按 RIGHT_CENTER（标签在圆点右侧）处理。
     */
    public static DIRECTION getDirection(int value) {
        // For example, getValue(LEFT_TOP) is 7 and getDirection(7) is LEFT_TOP. A negative value
        // or one above 10 falls through to RIGHT_CENTER.
        switch (value) {
            case 2:
                return DIRECTION.RIGHT_TOP;
            case 3:
                return DIRECTION.RIGHT_BOTTOM;
            case 4:
                return DIRECTION.RIGHT_TOP_STRAIGHT;
            case 5:
                return DIRECTION.RIGHT_BOTTOM_STRAIGHT;
            case 6:
                return DIRECTION.LEFT_CENTER;
            case 7:
                return DIRECTION.LEFT_TOP;
            case 8:
                return DIRECTION.LEFT_BOTTOM;
            case 9:
                return DIRECTION.LEFT_TOP_STRAIGHT;
            case 10:
                return DIRECTION.LEFT_BOTTOM_STRAIGHT;
            case 1:
            default:
                return DIRECTION.RIGHT_CENTER;
        }
    }

    /**
     * 左右翻转朝向，上下位置不变，例如 RIGHT_TOP 变 LEFT_TOP。
     */
    public static DIRECTION mirror(DIRECTION direction) {
        if (direction == null) {
            // Null is treated as the default RIGHT_CENTER and mirrored, giving LEFT_CENTER.
            return DIRECTION.LEFT_CENTER;
        }
        switch (direction) {
            case RIGHT_CENTER:
                return DIRECTION.LEFT_CENTER;
            case RIGHT_TOP:
                return DIRECTION.LEFT_TOP;
            case RIGHT_BOTTOM:
                return DIRECTION.LEFT_BOTTOM;
            case RIGHT_TOP_STRAIGHT:
                return DIRECTION.LEFT_TOP_STRAIGHT;
            case RIGHT_BOTTOM_STRAIGHT:
                return DIRECTION.LEFT_BOTTOM_STRAIGHT;
            case LEFT_CENTER:
                return DIRECTION.RIGHT_CENTER;
            case LEFT_TOP:
                return DIRECTION.RIGHT_TOP;
            case LEFT_BOTTOM:
                return DIRECTION.RIGHT_BOTTOM;
            case LEFT_TOP_STRAIGHT:
                return DIRECTION.RIGHT_TOP_STRAIGHT;
            case LEFT_BOTTOM_STRAIGHT:
                return DIRECTION.RIGHT_BOTTOM_STRAIGHT;
            // Reached only by a constant not listed above.
            default:
                return DIRECTION.RIGHT_CENTER;
        }
    }
}
