/*
 * Records a loaded image's address together with its width and height, all given at construction;
 * the setters let a later load change them.
 */
package com.cm.shop.mine.bean;

/**
 * Size of a chat image once loaded, kept by address so the list can lay it out again at that size.
 */
public class ImageGlideBean {
    private String url;
    private int width;
    private int height;

    /**
     * No empty constructor exists, so every instance starts with all three values supplied.
     */
    public ImageGlideBean(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
