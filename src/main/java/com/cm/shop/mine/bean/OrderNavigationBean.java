/*
 * Holds the label, type key and selection flag of one order-filter tab. Nothing here keeps the
 * flag exclusive, so whoever selects a tab must clear show on the others.
 */
package com.cm.shop.mine.bean;

/**
 * One tab of the order filter strip (OrderNavigationAdapter).
 */
public class OrderNavigationBean {
    /**
     * Tab text.
     */
    private String name;
    /**
     * Order type key of the tab, e.g. "WAITPAY".
     */
    private String name_en;
    /**
     * True for the selected tab.
     */
    private boolean show;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    /**
     * Returns false when setShow was never called.
     */
    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
