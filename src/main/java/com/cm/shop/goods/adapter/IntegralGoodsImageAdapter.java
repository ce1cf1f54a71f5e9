/*
 * BaseQuickAdapter over image address strings. Each row inflates item_integral_goods_image, and
 * convert loads that row's string into its ImageView through GlideUtils.
 */
package com.cm.shop.goods.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;

import java.util.List;

/**
 * Detail images of a points goods, one full-width image per row, in server order.
 */
public class IntegralGoodsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IntegralGoodsImageAdapter(List<String> data) {
        // The activity constructs this adapter with null data and adds the rows after the detail
        // loads.
        super(R.layout.item_integral_goods_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtils.DisPlayImage(mContext, item, (ImageView) helper.getView(R.id.integral_goods_image_iv));
    }
}
