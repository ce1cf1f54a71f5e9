/*
 * Holds one guide page as two ints set at construction; the only constructor takes both values, so
 * no GuideBean can be made without them.
 */
package com.cm.shop.index.bean;

/**
 * One page of the first-run guide: the image resource and the page position (the last page, 2,
 * shows the start button).
 */
public class GuideBean {
    private int src;
    private int position;

    public GuideBean(int src, int position) {
        this.src = src;
        this.position = position;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
