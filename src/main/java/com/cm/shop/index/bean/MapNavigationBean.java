/*
 * Carries one map-app choice and its destination between screens. Being Serializable lets a list
 * of these travel in an Intent extra, which works only because every field is a primitive or a
 * String.
 */
package com.cm.shop.index.bean;

import java.io.Serializable;

/**
 * One map app the store page offers for navigation: its icon and name, and the destination (name and
 * coordinates). Passed to MapNavigationActivity in an ArrayList extra, so it is Serializable.
 */
public class MapNavigationBean implements Serializable {
    /**
     * Drawable resource id of the app icon.
     */
    private int icon;
    private String name;
    private String describle;
    /**
     * Coordinates are doubles here, unlike the decimal text in the store beans, so that text must
     * be parsed before it is set.
     */
    private double latitude;
    private double longitude;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescrible() {
        return describle;
    }

    public void setDescrible(String describle) {
        this.describle = describle;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
