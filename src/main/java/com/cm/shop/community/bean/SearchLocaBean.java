/*
 * Holds one keyword string; the no-argument constructor leaves it null, and the other sets it
 * directly.
 */
package com.cm.shop.community.bean;

/**
 * One recent search keyword. The search screen keeps the list as JSON in the user prefs
 * (UserInforSPUtils.putRecentSearchJson), so the field name is also the stored key.
 */
public class SearchLocaBean {
    /**
     * Renaming this field changes the stored key, so lists saved earlier would no longer read
     * back.
     */
    private String searchText;

    public SearchLocaBean() {
    }

    public SearchLocaBean(String searchText) {
        this.searchText = searchText;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
