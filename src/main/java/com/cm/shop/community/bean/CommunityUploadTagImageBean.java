/*
 * Carries an image address, its tag groups and a loaded flag, like CommunityTagImageBean but with
 * no view reference. With no explicit constructor, a new instance starts with null fields and
 * isLoad false.
 */
package com.cm.shop.community.bean;

import com.cm.shop.widget.tagImage.TagGroupModel;

import java.util.List;

public class CommunityUploadTagImageBean {
    private String image;//图片地址
    private List<TagGroupModel> tag;//标签
    private boolean isLoad;//是否加载

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<TagGroupModel> getTag() {
        return tag;
    }

    public void setTag(List<TagGroupModel> tag) {
        this.tag = tag;
    }
}
