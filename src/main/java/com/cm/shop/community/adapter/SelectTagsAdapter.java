/*
 * Renders place results as item_tag_location rows, with the name as the title. The second line
 * joins city name, area name and address with no separator between them, so the parts "A", "B" and
 * "C" show as "ABC".
 */
package com.cm.shop.community.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.community.bean.GaodeBean;

import java.util.List;

public class SelectTagsAdapter extends BaseQuickAdapter<GaodeBean.MapBean, BaseViewHolder> {

    public SelectTagsAdapter(@Nullable List<GaodeBean.MapBean> data) {
        super(R.layout.item_tag_location, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, GaodeBean.MapBean item) {

        helper.setText(R.id.tag_location_title, item.getName())
                .setText(R.id.tag_location_address, item.getCityname() + item.getAdname() + item.getAddress());


    }
}
