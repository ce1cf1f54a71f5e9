/*
 * Carries one banner entry for goods: an image URL, a spec text, the entry's place in the list, a
 * stock count and a data size. The constructor sets all five at once, and each can be changed
 * later through its setter. No value is checked, so nulls and negative numbers are kept as given.
 */
package com.cm.shop.goods.bean;

public class GoodsBannerSpecBean {
    private String ImageUrl;
    private String GoodSpec;
    private int position;
    /**
     * Starts at 0, but the only constructor always overwrites it with its argument.
     */
    private int store_count=0;
    private int dataSize=0;

    public int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    /**
     * Stores each argument unchanged, in the same order as the parameters.
     */
    public GoodsBannerSpecBean(String ImageUrl, String GoodSpec, int position, int store_count, int dataSize) {
        this.ImageUrl = ImageUrl;
        this.GoodSpec = GoodSpec;
        this.position = position;
        this.store_count = store_count;
        this.dataSize = dataSize;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStore_count() {
        return store_count;
    }

    public void setStore_count(int store_count) {
        this.store_count = store_count;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getGoodSpec() {
        return GoodSpec;
    }

    public void setGoodSpec(String goodSpec) {
        GoodSpec = goodSpec;
    }
}
