/*
 * Holds one int id, read through getId; it reads 0 until setId fills it.
 */
package com.cm.shop.mine.bean;

/**
 * Response of order/order/submitReturnGoods: the new after-sale record.
 */
public class ReturnGoodsBean {
    /**
     * Id of the record, opened in AfterDetailsActivity.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
