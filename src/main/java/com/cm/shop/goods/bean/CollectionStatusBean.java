/*
 * Holds one flag, read and written through a plain getter and setter, saying whether something is
 * marked as collected.
 */
package com.cm.shop.goods.bean;

public class CollectionStatusBean {

    private boolean collectedStatus;


    public boolean isCollectedStatus() {
        return collectedStatus;
    }

    public void setCollectedStatus(boolean collectedStatus) {
        this.collectedStatus = collectedStatus;
    }
}
