/*
 * Shows service time slots as text chips and styles each chip from its can_choose and isSelect
 * flags.
 */
package com.cm.shop.index.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.index.bean.SelectServiceBean;

import java.util.List;

public class SubscribeTimeAdapter extends BaseQuickAdapter<SelectServiceBean, BaseViewHolder> {
    public SubscribeTimeAdapter(@Nullable List<SelectServiceBean> data) {
        super(R.layout.item_subscribe_time, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SelectServiceBean item) {
        TextView itemText = holder.getView(R.id.item_text);
        itemText.setText(item.getService_time());
        // The selection only matters when can_choose equals 1. Selected slots get white text on a
        // solid red shape, and unselected ones get #BA2F52 text on a white shape with a red
        // stroke. Any other value gives white text on a grey shape, whatever isSelect holds. Every
        // branch sets both text color and background, so a recycled chip never keeps an earlier
        // slot's look.
        if(item.getCan_choose()==1){
           if(item.isSelect()){
               itemText.setTextColor(Color.WHITE);
               itemText.setBackgroundResource(R.drawable.shape_solid_red_corners_5);
           }else {
               itemText.setTextColor(Color.parseColor("#BA2F52"));
               itemText.setBackgroundResource(R.drawable.shape_solid_white_stroke_red_corners_5);
           }
        }else {
            itemText.setTextColor(Color.WHITE);
            itemText.setBackgroundResource(R.drawable.shape_solid_c6c6c6_stroke_c6c6c6_corners_5);
        }
    }
}
