/*
 * Renders tag search results in the same item_tag_location row used for places. It hides the
 * address line and picks the leading icon from the item's type.
 */
package com.cm.shop.community.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.community.bean.SelectTagsSearchBean;

import java.util.List;

public class SelectTagsSearchAdapter extends BaseQuickAdapter<SelectTagsSearchBean.DataBean, BaseViewHolder> {

    public SelectTagsSearchAdapter(@Nullable List<SelectTagsSearchBean.DataBean> data) {
        super(R.layout.item_tag_location, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectTagsSearchBean.DataBean item) {


        // setGone with false makes the address view GONE, so the row collapses to the label alone.
        helper.setGone(R.id.tag_location_address,false);

        helper.setText(R.id.tag_location_title, item.getLabel());

        // Types 1, 2 and 3 each get their own icon, and every other value, including 0 or
        // negatives, gets the custom icon. Because every branch sets an icon, a recycled row never
        // keeps a stale one.
        switch (item.getType()){
            case 1:
                helper.setImageResource(R.id.tag_location_icon, R.mipmap.item_tags_brand);
                break;
            case 2:
                helper.setImageResource(R.id.tag_location_icon, R.mipmap.item_tags_category);
                break;
            case 3:
                helper.setImageResource(R.id.tag_location_icon, R.mipmap.item_tags_place);
                break;
            default:
                helper.setImageResource(R.id.tag_location_icon, R.mipmap.item_tags_custom);
                break;
        }


    }
}
