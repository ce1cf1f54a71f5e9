/*
 * Abstract dialog callback with no-op defaults for confirm, cancel and close; the three
 * text-option hooks return true unless overridden.
 */
package com.cm.shop.framwork.baseinterface;

/**
 * dialog回调接口
 */

public abstract class DialogCallBack {
    public void doselectOk() {
    }

    public void doselectNo() {
    }

    public boolean doselectTx1() {
        return true;
    }

    public boolean doselectTx2() {
        return true;
    }

    public boolean doselectTx3() {
        return true;
    }

    public void doselectClose() {
    }

}
