/*
 * Holds a single param_str string with a getter and setter and no logic.
 */
package com.cm.shop.mine.bean;

public class CardLogAjaxBean {

    private String param_str;

    public String getParam_str() {
        return param_str;
    }

    public void setParam_str(String param_str) {
        this.param_str = param_str;
    }
}
