/*
 * Plain holder for one recent tag choice: its kind, its text and its label id. The no-argument
 * constructor leaves type and keywords null and id 0, and the three-argument one sets all three at
 * once.
 */
package com.cm.shop.community.bean;

/**
 * One recently chosen image tag, kept as JSON in the user prefs
 * (UserInforSPUtils.putRecentTagSearchJson). type is the tag kind as text: "1" brand,
 * "2" category, "3" place, "0" custom; id is the label's id (0 for places and custom tags).
 */
public class RecordTagsSearchBean {
    /**
     * The kind is stored as text rather than an int, so comparisons must use string equality with
     * values such as "1".
     */
    private String type;
    private String keywords;
    private int id;

    public RecordTagsSearchBean() {
    }

    public RecordTagsSearchBean(String type, String keywords, int id) {
        this.type = type;
        this.keywords = keywords;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
