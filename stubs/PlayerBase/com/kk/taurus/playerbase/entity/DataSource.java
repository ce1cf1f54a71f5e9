/*
 * Stand-in for the PlayerBase library's DataSource, which no registry serves: own code written from
 * this app's callers.
 */
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;

/**
 * What a player should play: the media address ({@code data}, a URL or file path) and a title to
 * show with it.
 */
public class DataSource implements Serializable {

    private String data;
    private String title;

    public DataSource() {
    }

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "DataSource{data='" + data + "', title='" + title + "'}";
    }
}
