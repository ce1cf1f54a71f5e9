/*
 * Plain holder for a single arrangement id string, with getter and setter.
 */
package com.cm.shop.index.bean;

public class ArrangeServiceBean {

    private String arrange_id;

    public String getArrange_id() {
        return arrange_id;
    }

    public void setArrange_id(String arrange_id) {
        this.arrange_id = arrange_id;
    }
}
