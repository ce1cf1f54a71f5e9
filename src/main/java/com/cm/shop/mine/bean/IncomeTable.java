/*
 * Holds the chart as two parallel lists, x and y, matched by position, plus the user's points
 * total.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of auth/income/income_table: the earnings chart, x labels paired by index with y values.
 */
public class IncomeTable {
    /**
     * Labels of the points, e.g. months.
     */
    private List<String> x;
    /**
     * Earnings at each label.
     */
    private List<Integer> y;
    /**
     * The user's total points, shown beside the chart.
     */
    private int count_points;

    /**
     * Read with the same index as getY(); nothing here checks that the two lists have equal
     * length.
     */
    public List<String> getX() {
        return x;
    }

    public void setX(List<String> x) {
        this.x = x;
    }

    /**
     * Elements are Integer objects, so a null element throws NullPointerException when unboxed to
     * a number.
     */
    public List<Integer> getY() {
        return y;
    }

    public void setY(List<Integer> y) {
        this.y = y;
    }

    public int getCount_points() {
        return count_points;
    }

    public void setCount_points(int count_points) {
        this.count_points = count_points;
    }
}
