/*
 * Holds one community post image: its address, its tag groups, the TagImageView that lays the tags
 * out, and a loaded flag. Fields are filled either by the four-argument constructor or one at a
 * time through setters after the empty constructor. Getters return the stored references directly,
 * so changing the returned tag list changes this bean's list.
 */
package com.cm.shop.community.bean;

import com.cm.shop.widget.tagImage.TagGroupModel;
import com.cm.shop.widget.tagImage.TagImageView;

import java.util.List;

public class CommunityTagImageBean {
    private String image;//图片地址
    private List<TagGroupModel> tag;//标签
    private TagImageView tagImageView;//标签布局
    private boolean isLoad;//是否加载

    public CommunityTagImageBean() {

    }

    public CommunityTagImageBean(String image, List<TagGroupModel> tag, TagImageView tagImageView, boolean isLoad) {
        this.image = image;
        this.tag = tag;
        this.tagImageView = tagImageView;
        this.isLoad = isLoad;
    }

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

    public TagImageView getTagImageView() {
        return tagImageView;
    }

    public void setTagImageView(TagImageView tagImageView) {
        this.tagImageView = tagImageView;
    }
}
