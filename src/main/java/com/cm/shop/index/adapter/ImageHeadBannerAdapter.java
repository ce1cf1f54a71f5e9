/*
 * Shows one community image with its tags as a ConvenientBanner page, in view-only mode. Tapping
 * any tag toasts a title, while circle taps and long presses do nothing.
 */
package com.cm.shop.index.adapter;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.cm.shop.R;
import com.cm.shop.community.bean.CommunityTagImageBean;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.widget.tagImage.TagGroupModel;
import com.cm.shop.widget.tagImage.TagImageView;
import com.licrafter.tagview.TagViewGroup;
import com.licrafter.tagview.views.ITagView;

public class ImageHeadBannerAdapter extends Holder<CommunityTagImageBean> {

    private TagImageView tagImageView;
    private final Context context;

    public ImageHeadBannerAdapter(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }


    @Override
    protected void initView(View itemView) {
        tagImageView = itemView.findViewById(R.id.tagImageView);
    }

    @Override
    public void updateUI(final CommunityTagImageBean data) {
        // The image URL is loaded only when a context was given. Edit mode and tags are set either
        // way.
        if (context != null)
            tagImageView.setImageUrl(data.getImage());
        tagImageView.setEditMode(false);
        tagImageView.setTagGroupClickListener(new TagViewGroup.OnTagGroupClickListener() {
            @Override
            public void onCircleClick(TagViewGroup group) {

            }

            @Override
            public void onTagClick(TagViewGroup group, ITagView tagView, int position) {
                // The toast always shows the first tag's title, whatever position was tapped, and
                // casts that tag to TagGroupModel.
                Tos.showShortToastSafe(((TagGroupModel) data.getTag().get(0)).getTitle());
            }

            @Override
            public void onLongPress(TagViewGroup group) {

            }
        });
        // The listener is set before the tags, and both are reapplied on every page bind.
        tagImageView.setTagList(data.getTag());


    }
}
