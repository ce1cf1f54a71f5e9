/*
 * Renders search results as item_tag_brand rows. Each item's image is loaded into the icon through
 * GlideUtils, and its label is shown as the title. Each bind sets both views, so a recycled row
 * never keeps the previous item's picture or text.
 */
package com.cm.shop.community.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.community.bean.SelectTagsSearchBean;
import com.cm.shop.framwork.glide.GlideUtils;

import java.util.List;

public class SelectTagsBrandAdapter extends BaseQuickAdapter<SelectTagsSearchBean.DataBean, BaseViewHolder> {

    public SelectTagsBrandAdapter(@Nullable List<SelectTagsSearchBean.DataBean> data) {
        super(R.layout.item_tag_brand, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectTagsSearchBean.DataBean item) {

        GlideUtils.DisPlayImage(mContext, item.getImage(), (ImageView) helper.getView(R.id.tag_brand_icon));

        helper.setText(R.id.tag_brand_title, item.getLabel());


    }
}
