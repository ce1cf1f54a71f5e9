/*
 * Plain holder for one tag, with a numeric id and a name, each with a getter and a setter;
 * toString returns only the name.
 */
package com.cm.shop.community.bean;

/**
 * One topic tag of api/dynamic/dynamicTags (the response is an array of these). The publish
 * screen offers them in its picker, which shows each item's text (toString gives the name).
 */
public class DynamicTagsBean {
    private int id;
    private String tag_name;

    /**
     * Returns the name as stored, so a tag whose name was never set gives null here.
     */
    @Override
    public String toString() {
        return tag_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
