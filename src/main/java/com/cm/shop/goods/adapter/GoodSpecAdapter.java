/*
 * Lists spec items and draws a highlighted border around the one at the selected index and a plain
 * border around the others. The index comes from the constructor or from setmIsSelect.
 */
package com.cm.shop.goods.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.goods.bean.GoodsIBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class GoodSpecAdapter extends BaseQuickAdapter<GoodsIBean.GoodsSpecItemBean, BaseViewHolder> {
    private int mIsSelect;

    /**
     * Stores the new index only. Rows already drawn keep their old border until the adapter
     * redraws them, so the caller must trigger that refresh.
     */
    public void setmIsSelect(int mIsSelect) {
        this.mIsSelect = mIsSelect;
    }

    public GoodSpecAdapter(@Nullable List<GoodsIBean.GoodsSpecItemBean> data, int selectPosition) {
        super(R.layout.item_good_spec_color, data);
        mIsSelect = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsIBean.GoodsSpecItemBean item) {
        // The index is compared with the holder's adapter position. With selectPosition 2, only
        // the third bound row gets the highlighted stroke drawable.
        if (mIsSelect == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.image_border, R.drawable.shape_solid_transparent_stroke_ba2f52_corners_5_padding_1);
        } else {
            helper.setBackgroundRes(R.id.image_border, R.drawable.shape_solid_transparent_stroke_ffffff_corners_5_padding_1);
        }
        NiceImageView image = helper.getView(R.id.image);
    }
}
