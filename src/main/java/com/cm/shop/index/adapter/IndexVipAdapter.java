/*
 * Reuses the item_guess_favorite card layout for IndexBean rows and only sizes each card's image
 * container to a square; no image, text or click handling is bound from the bean.
 */
package com.cm.shop.index.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.utils.ProportionUtils;
import com.cm.shop.index.bean.IndexBean;
import com.cm.shop.widget.RoundImageView;

import java.util.List;

public class IndexVipAdapter extends BaseQuickAdapter<IndexBean,BaseViewHolder> {

    private final int width;

    public IndexVipAdapter(List<IndexBean> data) {
        super(R.layout.item_guess_favorite,data);
        // Uses a 45 gap instead of the 35 used by the list adapters; a 1080-pixel screen with a
        // proportion of 1.0 gives (1080 - 45) / 2 = 517.
        width = (ScreenUtils.getScreenWidth() - (int) (45 * ProportionUtils.getWidthProportion()))/2;
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexBean item) {



        RelativeLayout iv_root = holder.getView(R.id.item_icon_root);
        // ClassCastException unless item_icon_root sits inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_root.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        iv_root.setLayoutParams(layoutParams);

        RoundImageView roundImageView = holder.getView(R.id.item_icon);
    }
}
