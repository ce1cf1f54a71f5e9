/*
 * Wraps the single int id returned after a skin photo upload; when unset, it reads 0.
 */
package com.cm.shop.mine.bean;

/**
 * Response of auth/user_skin_test/skin_test: the new skin test made from the uploaded photo.
 */
public class SkinTestBean {
    /**
     * Id of the test; its result page is historyDetail?skin_test_id=id.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
