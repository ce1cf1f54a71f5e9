/*
 * Holds one side-bar index entry: the first letter of a brand group and the list position of that
 * group's first brand. The brand fragment uses the position to scroll there.
 */
package com.cm.shop.classfy.bean;

public class WaveBean {
    private String first_char;
    private int postion;

    public String getFirst_char() {
        return first_char;
    }

    public void setFirst_char(String first_char) {
        this.first_char = first_char;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
