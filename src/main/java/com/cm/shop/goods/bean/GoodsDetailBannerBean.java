/*
 * Describes one banner slot on a goods detail view: an image, whether a spec label is shown, and
 * that label's text. The fields stay null or false until their setters are called.
 */
package com.cm.shop.goods.bean;

public class GoodsDetailBannerBean {
    private String img;
    private boolean showSpec;
    private String textSpec;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isShowSpec() {
        return showSpec;
    }

    public void setShowSpec(boolean showSpec) {
        this.showSpec = showSpec;
    }

    public String getTextSpec() {
        return textSpec;
    }

    public void setTextSpec(String textSpec) {
        this.textSpec = textSpec;
    }
}
