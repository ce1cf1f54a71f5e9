/*
 * Fills item_index_preferred_goods rows from IndexBean's selected-goods entries: the image through
 * GlideUtils, the name, the ¥-prefixed VIP price as the new price, and the ¥-prefixed shop price
 * in org_price_tv with TextViewUtil.setMidLine applied.
 */
package com.cm.shop.index.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.index.bean.IndexBean;
import com.cm.shop.utils.TextViewUtil;

import java.util.List;

public class IndexVipGoodsAdapter extends BaseQuickAdapter<IndexBean.SelectedGoodsBean.GoodsBean.DataBean,BaseViewHolder> {
    public IndexVipGoodsAdapter(List<IndexBean.SelectedGoodsBean.GoodsBean.DataBean> data) {
        super(R.layout.item_index_preferred_goods,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, IndexBean.SelectedGoodsBean.GoodsBean.DataBean item) {
        ImageView iv = holder.getView(R.id.item_icon);
        GlideUtils.DisPlayImage(mContext,item.getOriginal_img(),iv,false);
        // The view ids and bindings match IndexSelectedModelAdapter's; only the inflated layout
        // and the bean type differ.
        holder.setText(R.id.en_name_tv,item.getGoods_name())
                .setText(R.id.new_price_tv,"¥"+item.getVip_price())
                .setText(R.id.org_price_tv,"¥"+item.getShop_price())
        ;
        TextViewUtil.setMidLine((TextView) holder.getView(R.id.org_price_tv));
    }
}
