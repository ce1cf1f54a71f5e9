/*
 * Stand-in for the licrafter TagView library, which no registry serves: own code written from this
 * app's callers.
 */
package com.licrafter.tagview;

/**
 * Where a tag sits around its group's centre point: on the right or left, level with the point
 * (CENTER), above it (TOP) or below it (BOTTOM). A *_STRAIGHT tag hangs on a vertical line with a
 * horizontal elbow; the plain TOP/BOTTOM ones are reached by a slanted line.
 */
public enum DIRECTION {
    RIGHT_CENTER,
    RIGHT_TOP,
    RIGHT_BOTTOM,
    RIGHT_TOP_STRAIGHT,
    RIGHT_BOTTOM_STRAIGHT,
    LEFT_CENTER,
    LEFT_TOP,
    LEFT_BOTTOM,
    LEFT_TOP_STRAIGHT,
    LEFT_BOTTOM_STRAIGHT;

    /**
     * Whether the tag lies to the left of the centre point.
     */
    public boolean isLeft() {
        return this == LEFT_CENTER || this == LEFT_TOP || this == LEFT_BOTTOM
                || this == LEFT_TOP_STRAIGHT || this == LEFT_BOTTOM_STRAIGHT;
    }

    /**
     * -1 above the centre point, 0 level with it, 1 below it.
     */
    public int vertical() {
        switch (this) {
            case RIGHT_TOP:
            case LEFT_TOP:
            case RIGHT_TOP_STRAIGHT:
            case LEFT_TOP_STRAIGHT:
                return -1;
            case RIGHT_BOTTOM:
            case LEFT_BOTTOM:
            case RIGHT_BOTTOM_STRAIGHT:
            case LEFT_BOTTOM_STRAIGHT:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Whether the line to the tag is drawn straight (vertical, then horizontal) instead of slanted.
     */
    public boolean isStraight() {
        return this == RIGHT_TOP_STRAIGHT || this == RIGHT_BOTTOM_STRAIGHT
                || this == LEFT_TOP_STRAIGHT || this == LEFT_BOTTOM_STRAIGHT;
    }
}
