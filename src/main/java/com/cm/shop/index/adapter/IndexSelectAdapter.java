/*
 * Sizes each cell's icon to a square one third of the screen width minus a scaled margin, and
 * toggles left and right spacer views depending on whether the cell is first, last or in between;
 * no IndexBean field is read.
 */
package com.cm.shop.index.adapter;

import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.utils.ProportionUtils;
import com.cm.shop.index.bean.IndexBean;
import com.cm.shop.widget.RoundImageView;

import java.util.List;

public class IndexSelectAdapter extends BaseQuickAdapter<IndexBean, BaseViewHolder> {

    private final int mWidth;

    public IndexSelectAdapter(List<IndexBean> data) {
        super(R.layout.item_index_select, data);
        // Computed once, at construction; a 1080-pixel screen with a proportion of 1.0 gives (1080
        // - 32) / 3 = 349 after integer division.
        mWidth = (ScreenUtils.getScreenWidth()-(int) (16*2* ProportionUtils.getWidthProportion()))/3;
    }


    @Override
    protected void convert(BaseViewHolder holder, IndexBean item) {

        // In a one-item list, position 0 matches here first, so the last-item branch is not
        // reached.
        if (holder.getAdapterPosition()==0){

            holder.setGone(R.id.margin_left,true).setGone(R.id.margin_right,false);

        }else if (holder.getAdapterPosition()==getData().size()-1){

            holder.setGone(R.id.margin_left,false).setGone(R.id.margin_right,true);

        }else {
            holder.setGone(R.id.margin_left,false).setGone(R.id.margin_right,false);
        }

        RoundImageView icon = holder.getView(R.id.item_index_select_icon);

        // The cast requires the icon's parent to be a RelativeLayout; otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        layoutParams.width = mWidth;
        layoutParams.height = mWidth;
        icon.setLayoutParams(layoutParams);


    }


}
