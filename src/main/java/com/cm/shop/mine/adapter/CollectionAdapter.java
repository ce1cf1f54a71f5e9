/*
 * Binds a collected-goods row with its image, name, shop price and VIP price, each price prefixed
 * with "¥". The shop price text view is passed to TextViewUtil.setMidLine. Taps on the cancel
 * control are not handled here: they go to whatever child-click listener the owner sets on the
 * adapter.
 */
package com.cm.shop.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.bean.CollectionBean;
import com.cm.shop.utils.TextViewUtil;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionBean.CollectedGoodsBean.DataBean, BaseViewHolder> {
    public CollectionAdapter(List<CollectionBean.CollectedGoodsBean.DataBean> data) {
        super(R.layout.item_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean.CollectedGoodsBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.collection_icon);
        ImageView iconLeft = helper.getView(R.id.item_icon_left);

        GlideUtils.DisPlayImage(mContext,item.getOriginal_img(),imageView);
        // Prices are joined as strings, so a null price shows as "¥null".
        helper.setText(R.id.collection_goods_name, item.getGoods_name()).setText(R.id.shop_price_tv, "¥"+item.getShop_price());
        TextViewUtil.setMidLine((TextView) helper.getView(R.id.shop_price_tv));
        // Registers the cancel view as a child-click target. BaseQuickAdapter then reports the tap
        // to the adapter's OnItemChildClickListener, along with the row position.
        helper.addOnClickListener(R.id.collection_goods_cancel);
        helper.setText(R.id.collection_amount,"¥"+item.getVip_price());
    }
}
