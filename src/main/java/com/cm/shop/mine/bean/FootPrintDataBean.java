/*
 * Holds one flag per date chip; the flag is false until set, so no chip starts selected.
 */
package com.cm.shop.mine.bean;

/**
 * A date chip of the footprint list; the selected one is drawn larger.
 */
public class FootPrintDataBean {
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
