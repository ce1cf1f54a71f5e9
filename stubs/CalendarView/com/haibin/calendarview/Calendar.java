/*
 * Stand-in for the haibin CalendarView library, which no registry serves: own code written from
 * this app's callers.
 */
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * One day of the calendar (month 1..12), with a free text {@code scheme} that callers may attach.
 * Days compare by date only.
 */
public class Calendar implements Serializable, Comparable<Calendar> {

    private static final long serialVersionUID = 1L;

    private int year;
    private int month;
    private int day;
    private String scheme;

    public Calendar() {
    }

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * The date as one number, e.g. 2020-3-5 gives 20200305.
     */
    int toKey() {
        return year * 10000 + month * 100 + day;
    }

    /**
     * Earlier days are smaller; the scheme is not compared. A null day counts as larger.
     */
    @Override
    public int compareTo(Calendar other) {
        if (other == null) {
            return -1;
        }
        return Integer.compare(toKey(), other.toKey());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar c = (Calendar) o;
        return year == c.year && month == c.month && day == c.day;
    }

    @Override
    public int hashCode() {
        return toKey();
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
