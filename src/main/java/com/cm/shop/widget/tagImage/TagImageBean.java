/*
 * Pairs one picked media item with the tag groups placed on it and, once attached, the
 * TagImageView that shows them.
 */
package com.cm.shop.widget.tagImage;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class TagImageBean implements Parcelable {//负责管理卡片数据
    private LocalMedia localMedia;
    private List<TagGroupModel> tagGroupModels;
    /**
     * Not set by the constructor, so it stays null until setTagImageView is called.
     */
    private TagImageView tagImageView;

    public TagImageBean(LocalMedia localMedia, List<TagGroupModel> tagGroupModels){
        // Both arguments are kept by reference, so later changes to the caller's list show through
        // getTagGroupModels.
        this.localMedia=localMedia;
        this.tagGroupModels=tagGroupModels;
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public TagImageView getTagImageView() {
        return tagImageView;
    }

    public void setTagImageView(TagImageView tagImageView) {
        this.tagImageView = tagImageView;
    }

    public List<TagGroupModel> getTagGroupModels() {
        return tagGroupModels;
    }

    public void setTagGroupModels(List<TagGroupModel> tagGroupModels) {
        this.tagGroupModels = tagGroupModels;
    }
}
