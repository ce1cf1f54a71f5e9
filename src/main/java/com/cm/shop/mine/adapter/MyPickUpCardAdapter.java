/*
 * Binds each goods line of a card order with a promotion tag, the spec image, an optional spec
 * text, and the name, price and quantity.
 */
package com.cm.shop.mine.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.bean.MyPickUpCardBean;

import java.util.List;

/**
 * @Description 订单商品（卡）
 */
public class MyPickUpCardAdapter extends BaseQuickAdapter<MyPickUpCardBean.ResultBean.OrderGoodsBean, BaseViewHolder> {

    public MyPickUpCardAdapter(List<MyPickUpCardBean.ResultBean.OrderGoodsBean> data) {
        super(R.layout.item_order_item_card_goods, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyPickUpCardBean.ResultBean.OrderGoodsBean item) {
        // Only flash-sale, presale and group-buy promotions show a tag. Any other promotion type
        // hides it, which also clears a tag left on a recycled row.
        switch (item.getProm_type()) {
            case UCS.GOODS_PROM_TYPE_LIMITEDTIME:
                helper.setGone(R.id.item_order_type, true)
                        .setText(R.id.item_order_type, "秒杀");
                break;
            case UCS.GOODS_PROM_TYPE_PRESELL:
                helper.setGone(R.id.item_order_type, true)
                        .setText(R.id.item_order_type, "预售");
                break;
            case UCS.GOODS_PROM_TYPE_TEAM:
                helper.setGone(R.id.item_order_type, true)
                        .setText(R.id.item_order_type, "拼团");
                break;
            default:
                helper.setGone(R.id.item_order_type, false);
        }

        // The image comes from the goods spec object, so each item needs a non-null goods_spec.
        GlideUtils.DisPlayImage(mContext, item.getGoods_spec().getSpec_img(), helper.getView(R.id.item_goods_icon));
        String spec_key_name = item.getSpec_key_name();
        // The spec line is hidden when the spec name is null or empty, so rows without specs take
        // no space.
        if (ObjectUtils.isNotEmpty(spec_key_name)) {
            helper.setGone(R.id.spec_key_name, true)
                    .setText(R.id.spec_key_name, spec_key_name);
        } else {
            helper.setGone(R.id.spec_key_name, false);
        }
        // Price and quantity are shown as received, with only a currency sign or a quantity label
        // put in front.
        helper.setText(R.id.item_goods_name, item.getGoods_name())
                .setText(R.id.item_goods_price, ("¥" + item.getGoods_price()))
                .setText(R.id.item_goods_count, "数量:" + item.getGoods_num());
    }

}
