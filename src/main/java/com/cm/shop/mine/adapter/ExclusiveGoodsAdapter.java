/*
 * Binds exclusive-goods rows with an image, the name, the shop price and a second price. The shop
 * price text view is passed to TextViewUtil.setMidLine, and the item's getPrice value is shown in
 * vip_price_tv. There is no click handling here.
 */
package com.cm.shop.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.bean.ExclusiveGoodsBean;
import com.cm.shop.utils.TextViewUtil;

import java.util.List;

public class ExclusiveGoodsAdapter extends BaseQuickAdapter<ExclusiveGoodsBean.ResultBean, BaseViewHolder> {

    public ExclusiveGoodsAdapter(List<ExclusiveGoodsBean.ResultBean> data) {
        super(R.layout.item_exclusivegoods,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExclusiveGoodsBean.ResultBean item) {

        GlideUtils.DisPlayImage(mContext, item.getOriginal_img(), (ImageView) helper.getView(R.id.goods_iv));
        // Both prices are set as they come from the item, with no currency prefix added.
        helper.setText(R.id.goods_des_tv, item.getGoods_name()).setText(R.id.org_price_tv, item.getShop_price()).setText(R.id.vip_price_tv, item.getPrice());
        TextViewUtil.setMidLine((TextView) helper.getView(R.id.org_price_tv));
    }
}
