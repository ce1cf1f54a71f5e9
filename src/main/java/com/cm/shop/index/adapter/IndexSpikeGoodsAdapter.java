/*
 * Binds entries of FlashSaleListBean's list into item_index_vip_goods rows. The image and the
 * original price come from the entry's nested goods_spec, while the name and the sale price come
 * from the entry itself.
 */
package com.cm.shop.index.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.bean.FlashSaleListBean;
import com.cm.shop.utils.TextViewUtil;

import java.util.List;

public class IndexSpikeGoodsAdapter extends BaseQuickAdapter<FlashSaleListBean.FlashSaleListInfo.DataBean,BaseViewHolder> {
    public IndexSpikeGoodsAdapter(List<FlashSaleListBean.FlashSaleListInfo.DataBean> data) {
        super(R.layout.item_index_vip_goods,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FlashSaleListBean.FlashSaleListInfo.DataBean item) {
        // Without goods_spec the image and original price are cleared, so a recycled row does not keep
        // the previous item's values there.
        if(item.getGoods_spec() !=null){
            ImageView iv = holder.getView(R.id.item_icon);
            GlideUtils.DisPlayImage(mContext,item.getGoods_spec().getSpec_img(),iv,false);
            holder.setText(R.id.org_price_tv,"¥"+item.getGoods_spec().getShop_price());
            TextViewUtil.setMidLine((TextView) holder.getView(R.id.org_price_tv));
        } else {
            // Glide's clear cancels any pending load for this ImageView and releases the resource
            // it held.
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.item_icon));
            holder.setText(R.id.org_price_tv, "");
        }


        // The sale price uses getPrice() on the entry, not a price from goods_spec, so it is set
        // even when goods_spec is null.
        holder.setText(R.id.en_name_tv,item.getGoods_name())
                .setText(R.id.new_price_tv,"¥"+item.getPrice())
        ;


    }
}
